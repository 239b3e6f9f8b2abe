/*
 * Calculates building plan and scrutiny fees from a metropolitan, a zone and an area in square
 * feet, and can pass the result on to challan generation. On view creation it fetches the
 * metropolitan list from the server; choosing a metropolitan fetches its zones, and choosing a
 * zone stores that zone's square-foot rate in zoneSquareFeetRate. Both lists get a CHOOSE entry
 * with ID 0 that the selection listeners skip, and the code preselects index 1. The calculate
 * button checks the area, computes the fees and shows them in a bottom sheet. The sheet's button
 * opens GenerateChallanFragment with the scrutiny fee and the selected metropolitan.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.WCLFeeCalculateAdapter;
import com.renvovia.ekhidmat.adapters.WCLFeeCalculateZoneAdapter;
import com.renvovia.ekhidmat.models.wclfeeCalculator.MetropolitanList;
import com.renvovia.ekhidmat.models.wclfeeCalculator.ZoneList;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.pnikosis.materialishprogress.ProgressWheel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WCLFeeCalculatorFragment extends Fragment {

    public AppCompatSpinner spinnerMetropolitan, spinnerZone;
    public TextView title, titleU, txtScrutiny, txtBuldingPlan, txtTotalPlan;
    public EditText etArea;
    public Button btnCalculateFee;
    public RelativeLayout rlScrutiyFee, rlBuildingPlan, rlTotalPlanFee;
    public ImageView imageView5;
    public ProgressWheel progressDialog;
    /**
     * Rate per square foot of the selected zone. It stays 0 while the CHOOSE entry is selected,
     * and in that case every calculated fee comes out as 0.
     */
    public int zoneSquareFeetRate = 0;
    public MetropolitanList metropolitanList;
    public ZoneList zoneList;
    /**
     * Selected metropolitan, set only by the spinner listener and later passed to the challan
     * screen.
     */
    public MetropolitanList.MetroPolitanCollection metroPolitanCollection;
    public String bundleString = "", bundleStringUrud = "";

    private void Listeners() {
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        spinnerMetropolitan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the CHOOSE placeholder, so picking it neither loads zones nor changes
                // the stored metropolitan.
                if (i > 0) {
                    getMetropolitanZone(metropolitanList.getCollection().get(i).getMetropolitanID());
                    metroPolitanCollection = metropolitanList.getCollection().get(i);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Returning to the placeholder resets the rate to 0 instead of keeping the
                // previous zone's rate.
                zoneSquareFeetRate = i > 0 ? zoneList.getCollection().get(i).getSquareFeetRate() : 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnCalculateFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field and a value of zero or less get different messages. Only a
                // positive whole number reaches calculateFee.
                if (!etArea.getText().toString().equals("")) {
                    // The area must parse as an int; the layout's field takes whole numbers only.
                    if (Integer.valueOf(etArea.getText().toString()) > 0) {
                        calculateFee();
                    } else {
                        Toast.makeText(getActivity(), "Please Enter valid area.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter Area value.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Example: area 333 at rate 7 gives 2331. Scrutiny is roundHalfDown(116.55) = 117, and the total is
     * 2331 + 117 = 2448.
     */
    private void calculateFee() {
        // result is the building plan fee and is not rounded; scrutiny is 5% of it, and the total
        // is rounded once more after adding. With rate 0, all three are 0.
        float areaVal = Float.valueOf(etArea.getText().toString());
        float result = areaVal * zoneSquareFeetRate;
        float scrutinyFee = roundHalfDown(result * 0.05);
        float buildingPlanFee = result;
        float totalFee = roundHalfDown(scrutinyFee + buildingPlanFee);
        showBottomSheetDialog(buildingPlanFee, scrutinyFee, totalFee);
    }

    private void getMetropolitanList() {
        // Without connectivity nothing is requested, and the spinners keep the empty lists set in
        // loadViews.
        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            ServerTask.getInstance(true).getServices().GetMetropolitanList("GetMetropolitans", 1, new Callback<MetropolitanList>() {
                @Override
                public void success(MetropolitanList metropolitans, Response response) {
                    try {
                        // The wheel is hidden before the status check, so it disappears for both
                        // the success and the error-status paths.
                        progressDialog.setVisibility(View.GONE);
                        if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                            MetropolitanList.MetroPolitanCollection firstItem = new MetropolitanList.MetroPolitanCollection();
                            firstItem.setTitle("CHOOSE");
                            firstItem.setMetropolitanID(0);
                            firstItem.setAccountNo("");
                            firstItem.setDescription("");
                            firstItem.setNotification("");
                            // The placeholder makes real metropolitans start at index 1, which is
                            // why the listener skips index 0 and index 1 is preselected here. This
                            // relies on the server returning at least one metropolitan.
                            metropolitans.addElement(firstItem, 0);
                            metropolitanList = metropolitans;
                            WCLFeeCalculateAdapter adapter = new WCLFeeCalculateAdapter(getActivity(), android.R.layout.simple_list_item_1, metropolitans);
                            spinnerMetropolitan.setAdapter(adapter);
                            spinnerMetropolitan.setSelection(1);
                            // Zones for the preselected metropolitan are requested right away, so
                            // a zone list is available without the user touching the first
                            // spinner.
                            getMetropolitanZone(metropolitanList.getCollection().get(1).getMetropolitanID());
                        } else {
                            metropolitans.toString();
                            showServerErrorAlert();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    showServerErrorAlert();
                }
            });
        }
    }

    private void getMetropolitanZone(int metropolitanId) {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            // The metropolitan ID goes into the request path, so ID 12 requests "GetZones/12".
            ServerTask.getInstance(true).getServices().GetMetropolitanZones("GetZones/" + metropolitanId, 1, new Callback<ZoneList>() {
                @Override
                public void success(ZoneList zones, Response response) {
                    try {
                        progressDialog.setVisibility(View.GONE);
                        if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                            ZoneList.ZoneCollection firstItem = new ZoneList.ZoneCollection();
                            firstItem.setTitle("CHOOSE");
                            firstItem.setZoneID(0);
                            firstItem.setNotification("");
                            firstItem.setSquareFeetRate(0);
                            // Same layout as the metropolitan list: the placeholder has rate 0, so
                            // selecting it gives zoneSquareFeetRate 0.
                            zones.addElement(firstItem, 0);
                            zoneList = zones;
                            WCLFeeCalculateZoneAdapter adapter = new WCLFeeCalculateZoneAdapter(getActivity(), android.R.layout.simple_list_item_1, zones);
                            spinnerZone.setAdapter(adapter);
                            // Preselecting index 1 picks the first real zone; its rate is stored
                            // once the zone listener reports the selection.
                            spinnerZone.setSelection(1);
                        } else {
                            zones.toString();
                            showServerErrorAlert();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    showServerErrorAlert();
                }
            });
        }
    }

    private void loadViews(View view) {
        spinnerMetropolitan = view.findViewById(R.id.spinnerMetropolitan);
        spinnerZone = view.findViewById(R.id.spinnerZone);
        etArea = view.findViewById(R.id.etArea);
        btnCalculateFee = view.findViewById(R.id.btnCalculateFee);
        imageView5 = view.findViewById(R.id.imageView5);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);

        // bundleString and bundleStringUrud must already be read from the arguments, which
        // onCreateView does before calling this method.
        title.setText(bundleString);
        titleU.setText(bundleStringUrud);
        txtScrutiny = view.findViewById(R.id.txtScrutiny);
        txtBuldingPlan = view.findViewById(R.id.txtBuldingPlan);
        txtTotalPlan = view.findViewById(R.id.txtTotalPlan);
        rlScrutiyFee = view.findViewById(R.id.rlScrutiyFee);
        rlBuildingPlan = view.findViewById(R.id.rlBuildingPlan);
        rlTotalPlanFee = view.findViewById(R.id.rlTotalPlanFee);
        // The three fee rows stay hidden; the results are shown only in the bottom sheet.
        rlScrutiyFee.setVisibility(View.GONE);
        rlBuildingPlan.setVisibility(View.GONE);
        rlTotalPlanFee.setVisibility(View.GONE);
        // Empty lists stand in until the server responds, so the fields are not null before then.
        metropolitanList = new MetropolitanList();
        zoneList = new ZoneList();
    }

    /**
     * Rounds to the nearest int, except that exact halves round down. (val - rounded) lies in [0,
     * 1), so the % 2.0 test is true only when val has no fraction. Examples: 2.5 → 2, 2.6 → 3, 2.4
     * → 2.
     */
    public static int roundHalfDown(double result) {
        // Worked trace for 116.55: val = 117.05, rounded = 117, and the test fails, so 117 is
        // returned. For 3.0: val = 3.5, rounded = 3, 0.5 % 2.0 is not 0, so 3 is returned.
        double val = result + 0.5;
        int rounded = (int) val;
        if ((val - rounded) % 2.0 == 0) {
            rounded = (int) (result);
        }
        return rounded;
    }

    /**
     * The sheet's view IDs come from a layout with other labels: titleName/titleCnic hold the
     * building plan fee, titleCenter/titleService the scrutiny fee, and titleDate/titleTime the
     * total.
     */
    private void showBottomSheetDialog(float buildingPlanFee,/*Scrutiny*/float scrutinyFee, float totalFee) {
        BottomSheetDialog dialog;
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.bottom_sheet_for_wclcalculator);
        TextView titleName, titleCnic, titleService, titleTime, titleCenter, titleDate;

        titleName = dialog.findViewById(R.id.titleName);
        TextView heading = dialog.findViewById(R.id.heading);
        heading.setText("Fee Detail");
        titleCnic = dialog.findViewById(R.id.titleCnic);
        titleService = dialog.findViewById(R.id.titleService);
        titleTime = dialog.findViewById(R.id.titleTime);
        titleCenter = dialog.findViewById(R.id.titleCenter);
        titleDate = dialog.findViewById(R.id.titleDate);

        Button btnClear = dialog.findViewById(R.id.btnClear);
        Button btnGenerateChallan = dialog.findViewById(R.id.btnGenerateChallan);
        titleName.setText("Building Plan Fee (PKR):");
        titleCenter.setText("Scrutiny Fee (PKR):");
        titleDate.setText("Total Fee (PKR):");
        // scrutinyFee and totalFee are already whole numbers. roundHalfDown only rounds buildingPlanFee, and
        // only for display.
        titleService.setText("" + roundHalfDown(scrutinyFee));
        titleCnic.setText("" + roundHalfDown(buildingPlanFee));
        titleTime.setText("" + roundHalfDown(totalFee));


        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sheet without navigating; the entered area and selections stay as
                // they are.
                dialog.cancel();
                dialog.dismiss();
            }
        });
        btnGenerateChallan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                // Both amount keys carry the scrutiny fee (scrutinyFee). The building plan fee and
                // the total are not passed on.
                args.putFloat("total_amount", scrutinyFee);
                // The metropolitan object is passed whole, so the challan screen gets its account
                // number, description and notification along with the title and ID.
                args.putSerializable("GenerateChallan", metroPolitanCollection);
                args.putString("challan_type", bundleString);
                args.putString("challan_type_urdu", bundleStringUrud);
                args.putString("total_amount_string", "" + scrutinyFee);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new GenerateChallanFragment();
                fragment.setArguments(args);
                // The challan fragment is added on top with a back stack entry, and Back returns
                // to this calculator. The sheet is closed after the commit.
                fragmentTransaction.add(R.id.root_frame_settings, fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                dialog.cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before loadViews sets the titles, and the wheel is found before
        // getMetropolitanList shows it. Listeners are attached before the lists arrive, so the
        // preselections made by the callbacks reach them.
        View view = inflater.inflate(R.layout.wcpl_fee_calculator, container, false);
        Bundle arg = getArguments();
        if (arg != null) {
            bundleString = arg.getString("type");
            bundleStringUrud = arg.getString("type_urdu");
        }
        progressDialog = view.findViewById(R.id.pw);
        loadViews(view);
        Listeners();
        getMetropolitanList();
        return view;
    }

    /**
     * Shown for both network failures and non-success statuses. Tapping Ok only closes the alert
     * and does not retry the request.
     */
    public void showServerErrorAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage("We're unable to process the request. Please try again or check connectivity.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
