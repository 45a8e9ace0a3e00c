// Written from its callers (app/taldenor/PickerResultObserver.java, app/clicks/ClickHandler.java).
package hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseToolbarActivity;
import app.binding.ActivityLockerNumberPickerBinding;
import app.model.StorageType;
import app.model.LockerRental;
import app.models.time.ItemAdapter;
import hammer.system.onsport.network.ApiRequestKt;
import util.PriceFormatter;

/**
 * Picks one locker (or safe) number of those offered ("numbers_data", the options as JSON;
 * "lockerType", the storage type). The pick goes back as JSON under "selectedNumber".
 */
public final class LockerNumberPickerActivity extends BaseToolbarActivity {

    public ActivityLockerNumberPickerBinding binding;
    public StorageType lockerType;

    public static final class NumberListTypeToken extends TypeToken<ArrayList<LockerRental>> {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLockerNumberPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        lockerType = (StorageType) getIntent().getSerializableExtra("lockerType");
        ArrayList<LockerRental> numbers = ApiRequestKt.getGson().fromJson(getIntent().getStringExtra("numbers_data"),
                new NumberListTypeToken().getType());

        ItemAdapter adapter = new ItemAdapter(numbers != null ? numbers : new ArrayList<LockerRental>(), R.layout.item_locker,
                new ItemAdapter.ItemViewListener() {
                    @Override
                    public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
                        LockerRental number = (LockerRental) item;
                        ((TextView) itemView.findViewById(R.id.title)).setText(number.getName());
                        Float price = number.getPrice();
                        ((TextView) itemView.findViewById(R.id.tvValue)).setText(price == null ? null
                                : getString(R.string.currency_string, PriceFormatter.formatPrice(price, itemView.getContext(), false)));
                    }

                    @Override
                    public void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
                        Intent result = new Intent();
                        result.putExtra("selectedNumber", PriceFormatter.toJson(item));
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.ivBack.setOnClickListener(view -> onBackPressed());
    }
}
