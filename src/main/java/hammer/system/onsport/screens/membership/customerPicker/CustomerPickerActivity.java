package hammer.system.onsport.screens.membership.customerPicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CustomerPickerBinding;
import app.customer2.ConnectionsClientCodeClickListener;
import app.customer2.CustomerSearchViewModel;
import app.customer2.PickerButtonClickListener;
import app.customer2.PickerResultObserver;
import app.customer2.PickerStateObserver;
import app.customer2.SearchEditorActionListener;
import app.model.SimpleData;
import ru.tinkoff.decoro.watchers.FormatWatcher;

/**
 * Picks the customer a purchase is for: one of the user's connections, or a customer found by
 * phone or client code, or a newly registered one. Returns RESULT_OK with the customer as JSON
 * SimpleData under "customerSimpleData".
 */
public final class CustomerPickerActivity extends AppCompatActivity {
    public static final int initMarker = 0;

    public CustomerSearchViewModel viewModel;
    public CustomerPickerBinding binding;
    public final CustomerAdapter customerAdapter = new CustomerAdapter();
    public final PhoneNumberFormattingTextWatcher phoneNumberWatcher = new PhoneNumberFormattingTextWatcher();
    /** The phone mask on the search field while searching by phone. */
    public FormatWatcher formatWatcher;
    public final int registrationRequestCode = 1201;
    public final int contactPickRequestCode = 1202;
    public final int contactsPermissionRequest = 1203;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomerPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(CustomerSearchViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(customerAdapter);

        binding.backButton.setOnClickListener(new PickerButtonClickListener(this, 0));
        binding.phone.setOnClickListener(new PickerButtonClickListener(this, 1));
        binding.connections.setOnClickListener(new ConnectionsClientCodeClickListener(this, 0));
        binding.clientCode.setOnClickListener(new ConnectionsClientCodeClickListener(this, 1));
        binding.searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.newCustomerButton.setOnClickListener(v -> viewModel.isLoading5.setValue(true));

        viewModel.getCustomers().observe(this, new PickerResultObserver(this, 0));
        viewModel.isLoading5.observe(this, value -> {
            if (value != null) {
                viewModel.isLoading5.setValue(null);
                new PickerResultObserver(this, 1).onChanged(value);
            }
        });
        viewModel.hasError.observe(this, new PickerStateObserver(this, 0));
        viewModel.searchMode.observe(this, new PickerStateObserver(this, 1));
    }

    public final void setButtonActive(MaterialButton button) {
        button.setSelected(true);
        button.setAlpha(1f);
    }

    public final void setButtonInactive(MaterialButton button) {
        button.setSelected(false);
        button.setAlpha(0.5f);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Searches by phone: the digits of [phone]. */
    private void searchPhone(String phone) {
        viewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByPhone);
        binding.searchField.setText(phone);
        viewModel.search(phone.replaceAll("[^0-9]", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == registrationRequestCode) {
            if (data.hasExtra("customerSimpleData")) {
                // A registered customer is the picker's result.
                setResult(RESULT_OK, data);
                finish();
            } else if (data.getStringExtra("phone") != null) {
                // The customer already exists: find them by the phone entered.
                searchPhone(data.getStringExtra("phone"));
            } else if (data.getStringExtra("userCode") != null) {
                viewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByClientCode);
                binding.searchField.setText(data.getStringExtra("userCode"));
                viewModel.search(data.getStringExtra("userCode"));
            }
        } else if (requestCode == contactPickRequestCode) {
            String phone = readContactPhone(data.getData());
            if (phone != null) {
                searchPhone(phone);
            }
        }
    }

    /** The first phone number of the picked contact, or null. */
    private String readContactPhone(Uri contactUri) {
        if (contactUri == null) {
            return null;
        }
        String id = null;
        try (Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getString(0);
            }
        }
        if (id == null) {
            return null;
        }
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == contactsPermissionRequest && grantResults.length > 0 && grantResults[0] == 0) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), contactPickRequestCode);
        }
    }

    /** The customers found; a tap chooses one. */
    public final class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<SimpleData> items = new ArrayList<>();

        public final void submitList(List<? extends SimpleData> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_account_picker, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SimpleData item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.tvUid)).setText(item.getUid());
            holder.itemView.findViewById(R.id.ivSelected).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> viewModel.selectCustomer(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
