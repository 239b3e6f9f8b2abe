/*
 * Shows either a service's instructions or its required documents, switched by two tab panels. The
 * layout is not fixed: onCreateView inflates the resource id last stored in BaseApplication, so
 * the caller must store it before adding this fragment. Each tab's click listener shows its own
 * content view and hides the other. It also swaps the selected and unselected backgrounds and text
 * colors of the two tabs. The instructions tab starts selected.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

public class ServicesInstructionsDocumentsFragment extends Fragment implements View.OnClickListener {

@Override
public void onClick(View v) {
    v.getId();
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
}

@Override
public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                         Bundle savedInstanceState) {
    // Every layout that can be stored for this screen must contain all eight view ids looked up
    // below, since the results are used without a null check.
    View rootView = inflater.inflate(BaseApplication.getServices_layout_id(), container, false);
    // rl_instuction_panel and rl_document_pannel are the tabs, while rl_instruction and
    // rl_document are the content areas they switch between.
    final RelativeLayout rl_instuction_panel = (RelativeLayout) rootView.findViewById(R.id.rl_About);
    final RelativeLayout rl_document = (RelativeLayout) rootView.findViewById(R.id.rl_device_information);
    final RelativeLayout rl_instruction = (RelativeLayout) rootView.findViewById(R.id.rl_basic_info);
    final RelativeLayout rl_document_pannel = (RelativeLayout) rootView.findViewById(R.id.rl_DeviceInfo);
    final TextView txtInstruction= (TextView) rootView.findViewById(R.id.tv_About);
    final TextView imageInstructions = (TextView) rootView.findViewById(R.id.iv_about);
    final TextView txtDocuments = (TextView) rootView.findViewById(R.id.tv_DeviceInfo);
    final TextView imageDocuments = (TextView) rootView.findViewById(R.id.iv_deviceInfo);

    // This is the same state the instructions tab's listener sets, applied once so the screen
    // opens with instructions showing.
    rl_document.setVisibility(View.GONE);
    rl_instruction.setVisibility(View.VISIBLE);


    rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_selected);
    rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_unselected);
    txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
    txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

    imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
    imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

    // The two listeners set exactly opposite states, so a changed color or background must be
    // changed in both listeners and in the initial setup above.
    rl_instuction_panel.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            rl_document.setVisibility(View.GONE);
            rl_instruction.setVisibility(View.VISIBLE);


            rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_selected);
            rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_unselected);
            txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
            txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

            imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
            imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

        }
    });

    // This mirrors the instructions listener: the documents content becomes visible, and the
    // documents tab takes the selected background and white_primary text.
    rl_document_pannel.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {


            rl_instruction.setVisibility(View.GONE);
            rl_document.setVisibility(View.VISIBLE);

            txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.font_color));
            txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.white_primary));

            rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_unselected);
            rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_selected);

            imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.font_color));
            imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
        }
    });
    return rootView;
}

}
