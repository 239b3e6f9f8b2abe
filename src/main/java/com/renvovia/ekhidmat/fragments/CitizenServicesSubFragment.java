/*
 * Presents the citizen services menu and turns each tapped row into a push onto
 * R.id.root_frame_services. Most rows select a service by storing a layout resource id in
 * BaseApplication and then pushing ServicesInstructionsDocumentsFragment, so the stored id is the
 * only link between the row and the screen shown. The four Fard rows take a different path and
 * push a WebViewFragment built from a fixed service title. onCreateView binds the rows and
 * registers this fragment as their single listener, and onClick dispatches on the view id. Every
 * push adds a back stack entry, so back returns to this menu.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

@SuppressWarnings("all")
public class CitizenServicesSubFragment extends Fragment implements View.OnClickListener {

	/**
	 * A row takes part only after three steps: a findViewById in onCreateView, a
	 * setOnClickListener call, and a case in onClick; declaring the field alone wires nothing.
	 */
	public LinearLayout ll_Warehouse, ll_BirthCertificate, ll_CharacterCertificate, ll_DeathCertificate,
			ll_DomicileCertificate, ll_TokenTax, ll_Cnic, ll_MarriageCertificate, ll_DivorceCertificate, ll_e_challan,
			ll_MotorVehicleRegistration, ll_VehicleTransfer, ll_LearnerDrivingLic, ll_RoutePermit, ll_NadraSahulat,
			ll_BankingServices, ll_FardForRecord, ll_FardForBail, ll_FardForMutation,
			ll_FardForNEC, ll_PropertyRegistry, ll_EStampPaper, ll_DomicileModification, ll_DomicileDuplication,
			ll_national_Immun_System, ll_duplicate_driving_license, ll_renewal_driving_license, ll_intl_driving_license,
			ll_forestry, ll_FardIssuance, ll_Stamping, ll_TraficFine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_citizen_services_new, container, false);
		// No cast is needed here because findViewById is generic and infers LinearLayout from the
		// field type.
		ll_Warehouse = view.findViewById(R.id.ll_Warehouse);
		ll_BirthCertificate = (LinearLayout) view.findViewById(R.id.ll_BirthCertificate);
		ll_CharacterCertificate = (LinearLayout) view.findViewById(R.id.ll_CharacterCertificate);
		ll_DeathCertificate = (LinearLayout) view.findViewById(R.id.ll_DeathCertificate);
		ll_DomicileCertificate = (LinearLayout) view.findViewById(R.id.ll_DomicileCertificate);
		ll_TokenTax = (LinearLayout) view.findViewById(R.id.ll_TokenTax);
		ll_Cnic = (LinearLayout) view.findViewById(R.id.ll_Cnic);
		ll_MarriageCertificate = (LinearLayout) view.findViewById(R.id.ll_MarriageCertificate);
		ll_DivorceCertificate = (LinearLayout) view.findViewById(R.id.ll_DivorceCertificate);
		ll_e_challan = (LinearLayout) view.findViewById(R.id.ll_e_challan);
		ll_MotorVehicleRegistration = (LinearLayout) view.findViewById(R.id.ll_MotorVehicleRegistration);
		ll_VehicleTransfer = (LinearLayout) view.findViewById(R.id.ll_VehicleTransfer);
		ll_LearnerDrivingLic = (LinearLayout) view.findViewById(R.id.ll_LearnerDrivingLic);
		ll_RoutePermit = (LinearLayout) view.findViewById(R.id.ll_RoutePermit);
		ll_NadraSahulat = (LinearLayout) view.findViewById(R.id.ll_NadraSahulat);
		ll_BankingServices = (LinearLayout) view.findViewById(R.id.ll_BankingServices);
		ll_FardForRecord = (LinearLayout) view.findViewById(R.id.ll_FardForRecord);
		ll_FardForBail = (LinearLayout) view.findViewById(R.id.ll_FardForBail);
		ll_FardForMutation = (LinearLayout) view.findViewById(R.id.ll_FardForMutation);
		ll_FardForNEC = (LinearLayout) view.findViewById(R.id.ll_FardForNEC);
		ll_PropertyRegistry = (LinearLayout) view.findViewById(R.id.ll_PropertyRegistry);
		ll_EStampPaper = (LinearLayout) view.findViewById(R.id.ll_EStampPaper);
		ll_DomicileDuplication = (LinearLayout) view.findViewById(R.id.ll_DomicileDuplication);
		ll_DomicileModification = (LinearLayout) view.findViewById(R.id.ll_DomicileModification);
		ll_national_Immun_System = (LinearLayout) view.findViewById(R.id.ll_national_Immun_System);
		ll_duplicate_driving_license = (LinearLayout) view.findViewById(R.id.ll_duplicate_driving_license);
		ll_renewal_driving_license = (LinearLayout) view.findViewById(R.id.ll_renewal_driving_license);
		ll_intl_driving_license = (LinearLayout) view.findViewById(R.id.ll_intl_driving_license);
		ll_forestry = view.findViewById(R.id.ll_forestry);

		// Registration order does not matter; onClick dispatches only on the id of the view that
		// was tapped.
		ll_Warehouse.setOnClickListener(this);
		ll_BirthCertificate.setOnClickListener(this);
		ll_CharacterCertificate.setOnClickListener(this);
		ll_DeathCertificate.setOnClickListener(this);
		ll_DomicileCertificate.setOnClickListener(this);
		ll_TokenTax.setOnClickListener(this);
		ll_Cnic.setOnClickListener(this);
		ll_MarriageCertificate.setOnClickListener(this);
		ll_DivorceCertificate.setOnClickListener(this);
		ll_e_challan.setOnClickListener(this);
		ll_MotorVehicleRegistration.setOnClickListener(this);
		ll_VehicleTransfer.setOnClickListener(this);
		ll_RoutePermit.setOnClickListener(this);
		ll_LearnerDrivingLic.setOnClickListener(this);
		ll_NadraSahulat.setOnClickListener(this);
		ll_BankingServices.setOnClickListener(this);
		ll_FardForBail.setOnClickListener(this);
		ll_FardForMutation.setOnClickListener(this);
		ll_FardForNEC.setOnClickListener(this);
		ll_FardForRecord.setOnClickListener(this);
		ll_PropertyRegistry.setOnClickListener(this);
		ll_EStampPaper.setOnClickListener(this);
		ll_DomicileModification.setOnClickListener(this);
		ll_DomicileDuplication.setOnClickListener(this);
		ll_national_Immun_System.setOnClickListener(this);
		ll_duplicate_driving_license.setOnClickListener(this);
		ll_renewal_driving_license.setOnClickListener(this);
		ll_intl_driving_license.setOnClickListener(this);
		ll_forestry.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View view) {

		// Each layout case sets the shared layout id before calling openInstructions. The new
		// fragment gets no arguments, so the value must already be in BaseApplication when the
		// transaction commits. A click on an id with no case does nothing.
		switch (view.getId()) {

		case R.id.ll_Warehouse:
			// Each case pairs one row id with one layout resource, and the layout names are not
			// derived from the row ids, so the mapping lives only in this switch; for example the
			// Warehouse row selects service_construction_permit.
			BaseApplication.setServices_layout_id(R.layout.service_construction_permit);
			openInstructions();
			break;

		case R.id.ll_BirthCertificate:
			BaseApplication.setServices_layout_id(R.layout.service_birth_certificate);
			openInstructions();
			break;

		case R.id.ll_CharacterCertificate:
			BaseApplication.setServices_layout_id(R.layout.service_character_certificate);
			openInstructions();
			break;

		case R.id.ll_DeathCertificate:
			BaseApplication.setServices_layout_id(R.layout.service_death_certificate);
			openInstructions();
			break;

		case R.id.ll_DomicileCertificate:
			BaseApplication.setServices_layout_id(R.layout.service_domicile_certificate);
			openInstructions();
			break;

		case R.id.ll_TokenTax:
			BaseApplication.setServices_layout_id(R.layout.service_token_tax);
			openInstructions();
			break;

		case R.id.ll_Cnic:
			BaseApplication.setServices_layout_id(R.layout.service_cnic);
			openInstructions();
			break;

		case R.id.ll_MarriageCertificate:
			BaseApplication.setServices_layout_id(R.layout.service_marriage_certificate);
			openInstructions();
			break;

		case R.id.ll_DivorceCertificate:
			BaseApplication.setServices_layout_id(R.layout.service_divorce_certificate);
			openInstructions();
			break;

		// The e_challan row selects service_e_challan_payment; row id and layout name differ, so
		// search for both when renaming either.
		case R.id.ll_e_challan:
			BaseApplication.setServices_layout_id(R.layout.service_e_challan_payment);
			openInstructions();
			break;

		case R.id.ll_MotorVehicleRegistration:
			BaseApplication.setServices_layout_id(R.layout.service_motor_veg_reg);
			openInstructions();
			break;

		case R.id.ll_VehicleTransfer:
			BaseApplication.setServices_layout_id(R.layout.service_vehicle_transfer_ownership);
			openInstructions();
			break;

		case R.id.ll_RoutePermit:
			BaseApplication.setServices_layout_id(R.layout.service_route_permit);
			openInstructions();
			break;

		case R.id.ll_LearnerDrivingLic:
			BaseApplication.setServices_layout_id(R.layout.service_learner_driving_license);
			openInstructions();
			break;

		case R.id.ll_NadraSahulat:
			BaseApplication.setServices_layout_id(R.layout.service_nadra_esahulat);
			openInstructions();
			break;

		// The Fard rows do not use the shared layout id; the title string goes straight into the
		// WebViewFragment constructor, so these four cases leave BaseApplication untouched.
		case R.id.ll_FardForRecord:
			openWebPage("Issuance of Fard for Record");
			break;
		case R.id.ll_FardForBail:
			openWebPage("Issuance of Fard for Bail");
			break;
		case R.id.ll_FardForMutation:
			openWebPage("Issuance of Fard for Mutation");
			break;
		case R.id.ll_FardForNEC:
			openWebPage("Issuance of Fard for NEC");
			break;

		// E-stamp paper and property registry follow the same instructions path as the rows above,
		// only listed after the Fard cases; case order in a switch has no effect.
		case R.id.ll_EStampPaper:
			BaseApplication.setServices_layout_id(R.layout.service_e_stampaper);
			openInstructions();
			break;

		case R.id.ll_PropertyRegistry:
			BaseApplication.setServices_layout_id(R.layout.service_property_registery);
			openInstructions();
			break;

		// Domicile modification and duplication open layouts separate from the domicile
		// certificate row, although all three push the same instructions fragment.
		case R.id.ll_DomicileModification:
			BaseApplication.setServices_layout_id(R.layout.service_domicile_modification);
			openInstructions();
			break;

		case R.id.ll_DomicileDuplication:
			BaseApplication.setServices_layout_id(R.layout.service_domicile_duplication);
			openInstructions();
			break;

		case R.id.ll_national_Immun_System:
			BaseApplication.setServices_layout_id(R.layout.service_national_immun_system);
			openInstructions();
			break;

		case R.id.ll_duplicate_driving_license:
			BaseApplication.setServices_layout_id(R.layout.service_duplicate_driving_license);
			openInstructions();
			break;

		case R.id.ll_renewal_driving_license:
			BaseApplication.setServices_layout_id(R.layout.service_renewal_driving_license);
			openInstructions();
			break;

		// The duplicate, renewal, international and learner driving licence rows each get their
		// own layout id, so they are told apart only by that value.
		case R.id.ll_intl_driving_license:
			BaseApplication.setServices_layout_id(R.layout.service_international_driving_license);
			openInstructions();
			break;
		case R.id.ll_forestry:
			BaseApplication.setServices_layout_id(R.layout.service_forestry_permit);
			openInstructions();
			break;

		}
	}

	/**
	 * Builds one transaction: replace, an open transition animation, a back stack entry with no
	 * name, then commit. commit schedules the change asynchronously, so the new fragment appears
	 * after onClick returns, not within it.
	 */
	private void openInstructions() {
		// getFragmentManager returns the manager this fragment was added to, so the replace is
		// made through that manager.
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		ft.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// A null name means this entry can only be popped in order, not by name.
		ft.addToBackStack(null);
		ft.commit();

	}

	/**
	 * Same transaction as openInstructions, but the pushed fragment is a WebViewFragment built
	 * from service_name.
	 */
	private void openWebPage(String service_name) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// service_name is handed to the fragment constructor rather than through setArguments, so
		// it is passed in memory at creation time.
		ft.replace(R.id.root_frame_services, new WebViewFragment(service_name));
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// As in openInstructions, back returns from the web page to this menu.
		ft.addToBackStack(null);
		ft.commit();
	}
}
