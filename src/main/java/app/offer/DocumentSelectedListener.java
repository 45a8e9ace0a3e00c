package app.offer;

import android.view.View;
import android.widget.AdapterView;

import app.model.OfferDataDocument;

import java.util.ArrayList;

/**
 * The documents spinner's listener: the document at the picked position (a tap on the drop-down's
 * row, or a selection) of the list the spinner names came from becomes the view model's chosen
 * document.
 */
public final class DocumentSelectedListener implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    public final OfferDataFragment fragment;
    public final ArrayList<OfferDataDocument> documents;

    public DocumentSelectedListener(OfferDataFragment fragment, ArrayList<OfferDataDocument> documents) {
        this.fragment = fragment;
        this.documents = documents;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < documents.size()) {
            fragment.viewModel.document.setValue(documents.get(position));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemSelected(parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
