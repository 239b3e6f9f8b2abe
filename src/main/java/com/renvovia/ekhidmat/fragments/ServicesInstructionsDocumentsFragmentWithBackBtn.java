/*
 * Shows the same two-tab services screen as the fee-table fragment, but with no list. The layout
 * id is read from BaseApplication and the instruction tab starts out selected. A click on either
 * header shows that header's section, hides the other, and swaps the selected and unselected
 * backgrounds and text colors between the two headers. The back button hands control to the host
 * activity's back handling.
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

import info.androidhive.fontawesome.FontTextView;

public class ServicesInstructionsDocumentsFragmentWithBackBtn extends Fragment implements View.OnClickListener {


    /**
     * Assigned in onCreateView for each new view and registered with this fragment as its click
     * listener.
     */
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every id looked up below must exist in whatever layout BaseApplication returns;
        // findViewById returns null otherwise, and the first call on that view throws.
        View rootview = inflater.inflate(BaseApplication.getServices_layout_id(), container, false);

        RelativeLayout rl_instuction_panel = (RelativeLayout) rootview.findViewById(R.id.rl_About);
        RelativeLayout rl_document = (RelativeLayout) rootview.findViewById(R.id.rl_device_information);
        RelativeLayout rl_instruction = (RelativeLayout) rootview.findViewById(R.id.rl_basic_info);
        RelativeLayout rl_document_pannel = (RelativeLayout) rootview.findViewById(R.id.rl_DeviceInfo);

        TextView txtInstruction = (TextView) rootview.findViewById(R.id.tv_About);
        TextView imageInstructions = (TextView) rootview.findViewById(R.id.iv_about);
        TextView txtDocuments = (TextView) rootview.findViewById(R.id.tv_DeviceInfo);
        TextView imageDocuments = (TextView) rootview.findViewById(R.id.iv_deviceInfo);

        btn_back = (FontTextView) rootview.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // The starting state equals a click on the instruction header; keep this block in step
        // with both listeners when changing the default tab.
        rl_document.setVisibility(View.GONE);
        rl_instruction.setVisibility(View.VISIBLE);
        rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_selected);
        rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_unselected);
        txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
        txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));
        imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
        imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

        rl_instuction_panel.setOnClickListener(new View.OnClickListener() {
            @Override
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
        // Inverse of the instruction listener: shows the document section, selects the document
        // header and sets its label and icon to white_primary.
        rl_document_pannel.setOnClickListener(new View.OnClickListener() {
            @Override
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


        return rootview;

    }

    /**
     * Only btn_back is registered here; other ids match no case and are ignored, and back handling
     * is left to the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
