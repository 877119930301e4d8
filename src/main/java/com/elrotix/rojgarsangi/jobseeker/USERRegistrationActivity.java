/*
 * Registers a job seeker in several steps against a remote web service, using one activity whose
 * UI handlers and background tasks share its fields. A roll-number lookup (Gettraineedetailscheck)
 * fills mtraineedetailsList and can prefill and lock identity fields, and choosing a district
 * loads that district's blocks into the static lists behind the two spinners. Sending an OTP
 * validates the form, starts the SMS Retriever and asks the service to text the number. The
 * retrieved or typed code then goes to App_InsertOTPValidate, which on success starts
 * App_Insertcandidate with the form snapshot, while the register button can start
 * App_Insertcandidate directly after a smaller validation set. Every task maps an IOException to a
 * null result and a JSON parse error to 401, and its onPostExecute turns null, 200 and 401 into
 * dialogs or toasts.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.SmsBroadcastReceiver;
import com.elrotix.rojgarsangi.implement.OtpReceivedInterface;
import com.elrotix.rojgarsangi.model.Block;
import com.elrotix.rojgarsangi.model.District;
import com.elrotix.rojgarsangi.model.Gettraineedetails;
import com.elrotix.rojgarsangi.model.InsertOTPRegValidate;
import com.elrotix.rojgarsangi.model.OTP;
import com.elrotix.rojgarsangi.model.StateVO;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OtpReceivedInterface so the SMS broadcast receiver registered in onCreate can hand
 * retrieved codes back through onOtpReceived.
 */
public class USERRegistrationActivity extends AppCompatActivity implements OtpReceivedInterface {
    GoogleApiClient mGoogleApiClient;
    private EditText login_input_sector, login_input_jobrole, login_input_exp, EmailId, Gender;
    private EditText User_Name, salaryExpected, dob, pincode, contact_no;
    private int RESOLVE_HINT = 2;
    /**
     * Holds the roll number text read by validateRollNumber, the lookup button and both submit
     * paths.
     */
    private EditText searchView;

    private EditText expirience, login_input_localcity, employername, login_input_address, jobprofile, employmentnumber, equ_qualification, employeraddress, expectedsalary, login_input_password;
    private TextInputLayout input_textexp, user_Namelbl, explbl, jobprofilelbl, emaillbl, expectedsalarylbl,
            employeementlbl, input_textyearcan, employeraddresslbl,
            employernamelbl, input_text_pincodelbl, login_input_layout_jobrole, education_qualificationlbl;
    private EditText age_input;

    private TextInputLayout salaryExpectedlbl, contactlbl, input_textcontactno_layout;


    private TextInputLayout input_textaddress_layout, input_textlocalcity_layout, skillcerlbl, login_input_layout_rollnumber, login_input_layout_sector, genderlbl;
    String contactnumber;
    Button btnVerifyOtp;
    ConstraintLayout layoutInput, layoutVerify, getRegisterLayout;
    private Button traineegetDetails;
    private Button btn_registration, btn_sendotp;
    private RadioGroup availibility_radio_group;
    /**
     * Preference buffer rebuilt by the verify and register handlers and read by
     * validateworknaywhereNo. Each tap assigns a new StringBuffer, so a task already holding the
     * old one keeps the text it was given.
     */
    StringBuffer sb;
    StringBuilder multiplepreferdist;
    String can_availiable, can_education, can_expirience, can_skillcertificate, can_password, can_JobType;
    /**
     * Read by App_Insertcandidate in its background step rather than passed in, so it carries
     * whatever the last verify or register tap set. It stays null until one of them finds a
     * non-empty trained or undertraining value.
     */
    private String AvailibilityCandidate;
    private CheckBox agreecheckbox;
    String can_agreement;
    String genrateOTP;
    private String mobileno;
    EditText editTextOTP;
    /**
     * Holds at most one lookup result: Gettraineedetailscheck clears it and adds one entry only on
     * HTTP 200. The send-OTP and register handlers require it to be non-empty, and the verify and
     * register paths read entry 0 to set AvailibilityCandidate.
     */
    private ArrayList<Gettraineedetails> mtraineedetailsList = new ArrayList<Gettraineedetails>();

    private String can_emailid = "", can_employement = "";
    private String WorkAnywhere_name;
    /**
     * Entry 0 is the same placeholder text validatedistrict rejects; the district spinner itself
     * is bound to mDistrictList, not to this array.
     */
    String[] DistrictLIST = {
            "select District", "BASTAR", " BILASPUR", "DHAMTARI", "DURG", "JANJGIR-CHAMPA",
            "JASHPUR", "KAWARDHA", "KORBA", "KORIYA", "MAHASAMUND", "DANTEWADA", "RAIGARH",
            "RAIPUR", "RAJNANDGAON", "KANKER", "SURGUJA", "NARAYANPUR", "BEEJAPUR",
            "BALODABAZAR", "GARIYABAND", "MUNGELI", "BEMETARA", "BALOD", "KONDAGAON",
            "SUKMA", "SURAJPUR", "BALRAMPUR"};

    String[] localcityLIST = {"select local city",
            "BASTAR", " BILASPUR", "DHAMTARI", "DURG", "JANJGIR-CHAMPA",
            "JASHPUR", "KAWARDHA", "KORBA", "KORIYA", "MAHASAMUND", "DANTEWADA", "RAIGARH",
            "RAIPUR", "RAJNANDGAON", "KANKER", "SURGUJA", "NARAYANPUR", "BEEJAPUR",
            "BALODABAZAR", "GARIYABAND", "MUNGELI", "BEMETARA", "BALOD", "KONDAGAON",
            "SUKMA", "SURAJPUR", "BALRAMPUR"};
    /**
     * Entry 0 matches the placeholder validateblock rejects; the block spinner shows mBlockList
     * instead.
     */
    String[] BlockLIST = {
            "Select Block", "Jagdalpur", "Bastar", "Bakawand", "Bastanar", "Lohandiguda",
            "Tokapal", "Darbha"
    };
    /**
     * Entry 0 must stay identical to the string validatejobtype rejects, because the spinner's
     * handler stores the chosen text as is.
     */
    String[] JobType = {
            "Select Job Type", "Full Time", "Part Time"
    };
    private String jobtype_name;
    /**
     * The placeholder has two spaces between its words, and validateshift compares against exactly
     * that text, so both must change together or the placeholder would pass as a shift.
     */
    String[] ShiftLIST = {
            "Select  Shift", "Day", "Night", "Both"
    };
    private MaterialBetterSpinner jobtype_spinner, shift_spinner;
    /**
     * The onCreate handler compares picks with "Yes" and "No" to hide or show the preference
     * spinner, and validateworknaywhere rejects entry 0, so these literals must match those
     * checks.
     */
    String[] WorkanyWhereLIST = {
            "-- Select --", "Yes", "No"
    };
    private MaterialBetterSpinner WorkAnywhere_spinner;
    /**
     * Entry 0 is the placeholder validateEmployertype rejects.
     */
    String[] EmployerTypeLIST = {
            "Type of Employer", "Private", "Indivisual", "Firm/Company/Industry", "Society", "NGO", "Other"
    };
    private MaterialBetterSpinner localitycity_spinner, EmployerType_spinner;
    private String can_localcity, can_address, can_pincode = "", can_exp = "", can_sector, can_jobrole, can_salary, can_age;
    String can_rollnumber;
    final String[] select_qualification = {
            "Select Qualification", "10th / Below", "12th", "Diploma",
            "UG", "PG", "Phd"};

    private String employed_type, gender_type;
    String user_name;
    private String can_officephone;
    private Spinner block_spinner, district_spinner;
    private String localitycity_name, block_name, district_name, shift_name, EmployerType;
    private RadioGroup jobtype_radio_group, employed_radio_group;
    private RadioButton jobtype_radio_full, JobType_radio_part, unemployed_radio_no, employed_radio_yes;
    private RadioButton avail_radio_no, avail_radio_yes;
    private EditText Skill_cer, contact_input_office;
    private TextView cityname;
    Spinner spinner;
    /**
     * Built once in onCreate from fill_with_data; each item pairs a StateVO with the name shown in
     * the multi-select spinner.
     */
    private final List<CheckableSpinnerAdapter.SpinnerItem<StateVO>> spinner_items = new ArrayList<>();
    /**
     * Given to CheckableSpinnerAdapter, which is handed this set for the ticked StateVOs; the
     * verify and register handlers turn it into the comma-joined preference string sb. Because it
     * is a HashSet, the order of names in sb is the set's iteration order, not the order in which
     * they were ticked.
     */
    private final Set<StateVO> selected_items = new HashSet<>();

    SmsBroadcastReceiver mSmsBroadcastReceiver;
    /**
     * Set from the spinner selections and sent in the district and block form fields as codes. An
     * empty string goes out if no item was ever selected.
     */
    private String Blockcode = "";
    private String Districtcode = "";
    /**
     * Static, so the loaded district and block lists outlive this activity instance. Each onCreate
     * binds fresh adapters to the same lists, and the tasks replace their contents only on the
     * main thread.
     */
    public static final ArrayList<Block> mBlockList = new ArrayList<>();
    public static final ArrayList<District> mDistrictList = new ArrayList<>();
    /**
     * Reassigned in every onCreate; the list tasks call notifyDataSetChanged on whichever adapter
     * was set last.
     */
    public static ArrayAdapter<Block> blockarrayAdapter;
    public static ArrayAdapter<District> arrayAdapter;


    /**
     * Wires the whole form: it registers the SMS receiver, binds the spinners and their handlers,
     * attaches the four button handlers and starts loading the district list last. Each mandatory
     * field gets an asterisk appended to its layout hint.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userregistration);
        // The receiver is registered on the application context for the SMS Retriever action,
        // which is why onDestroy unregisters it from that same context.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.setOnOtpListeners(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);
        spinner = findViewById(R.id.multiplecity);

        // fill_with_data supplies the district names for the preference spinner, and each item's
        // label is the StateVO name.
        for (StateVO stateVO : fill_with_data()) {
            spinner_items.add(new CheckableSpinnerAdapter.SpinnerItem<>(stateVO, stateVO.getName()));
        }

        CheckableSpinnerAdapter<StateVO> adapter = new CheckableSpinnerAdapter<>(this, "-Select-", spinner_items, selected_items);
        spinner.setAdapter(adapter);
        login_input_layout_rollnumber = findViewById(R.id.login_input_layout_rollnumber);
        // The hint is read from the layout and set again with a trailing asterisk, so a hint of
        // Roll Number shows as Roll Number*; the same step repeats for every required field below.
        login_input_layout_rollnumber.setHint(login_input_layout_rollnumber.getHint() + "*");
        searchView = findViewById(R.id.searchView1);
        user_Namelbl = findViewById(R.id.user_Namelbl);
        user_Namelbl.setHint(user_Namelbl.getHint() + "*");
        User_Name = findViewById(R.id.User_Name);
        dob = findViewById(R.id.dob);
        genderlbl = findViewById(R.id.genderlbl);
        genderlbl.setHint(genderlbl.getHint() + "*");
        Gender = findViewById(R.id.Gender);
        input_textexp = findViewById(R.id.input_textexp);
        input_textexp.setHint(input_textexp.getHint() + "*");
        login_input_exp = findViewById(R.id.login_input_exp);
        login_input_layout_sector = findViewById(R.id.login_input_layout_sector);
        login_input_layout_sector.setHint(login_input_layout_sector.getHint() + "*");
        login_input_sector = findViewById(R.id.login_input_sector);
        login_input_layout_jobrole = findViewById(R.id.login_input_layout_jobrole);
        login_input_layout_jobrole.setHint(login_input_layout_jobrole.getHint() + "*");
        login_input_jobrole = findViewById(R.id.login_input_jobrole);
        input_textyearcan = findViewById(R.id.input_textyearcan);
        input_textyearcan.setHint(input_textyearcan.getHint() + "*");
        age_input = findViewById(R.id.age_input);
        emaillbl = findViewById(R.id.emaillbl);
        EmailId = findViewById(R.id.EmailId);


        district_spinner = findViewById(R.id.district_spinner);
        arrayAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, mDistrictList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        district_spinner.setAdapter(arrayAdapter);
        // Looks up the District at the selected position in arrayAdapter, stores its code and
        // starts a GetBlockListTask for it, so every change of district reloads the block list.
        // Several quick changes start several tasks, and whichever finishes last decides what
        // mBlockList holds.
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String pos_state = String.valueOf(district_spinner.getSelectedItemPosition() + 1);
                District district = (District) parent.getSelectedItem();

                District Dist = arrayAdapter.getItem(district_spinner.getSelectedItemPosition());
                Districtcode = Dist.getDistCode();
                new GetBlockListTask(Districtcode).execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        block_spinner = findViewById(R.id.block_spinner);
        blockarrayAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, mBlockList);
        blockarrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        block_spinner.setAdapter(blockarrayAdapter);
        // Stores the code of the chosen Block. GetBlockListTask also sets Blockcode itself after a
        // reload, because the spinner may keep its position without calling this handler.
        block_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String pos_state = String.valueOf(block_spinner.getSelectedItemPosition() + 1);
                Block block = blockarrayAdapter.getItem(block_spinner.getSelectedItemPosition());
                Blockcode = block.getBlock_code();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        input_textlocalcity_layout = findViewById(R.id.input_textlocalcity_layout);
        input_textlocalcity_layout.setHint(input_textlocalcity_layout.getHint() + "*");
        login_input_localcity = findViewById(R.id.login_input_localcity);
        input_textaddress_layout = findViewById(R.id.input_textaddress_layout);
        input_textaddress_layout.setHint(input_textaddress_layout.getHint() + "*");
        login_input_address = findViewById(R.id.login_input_address);
        input_text_pincodelbl = findViewById(R.id.input_text_pincodelbl);
        pincode = findViewById(R.id.pincode);
        contactlbl = findViewById(R.id.contactlbl);
        contactlbl.setHint(contactlbl.getHint() + "*");
        contact_no = findViewById(R.id.contact_no);

        jobtype_spinner = (MaterialBetterSpinner) findViewById(R.id.jobtype_spinner);
        ArrayAdapter<String> jobType = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, JobType);
        jobtype_spinner.setAdapter(jobType);
        // MaterialBetterSpinner shows the picked text in its field, so the handler copies that
        // text into jobtype_name. Until a pick happens jobtype_name stays null, which
        // validatejobtype treats as not chosen.
        jobtype_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String source_scourcename = String.valueOf(jobtype_spinner.getText());
                jobtype_name = String.valueOf(jobtype_spinner.getText());
            }
        });


        salaryExpectedlbl = findViewById(R.id.salaryExpectedlbl);
        salaryExpectedlbl.setHint(salaryExpectedlbl.getHint() + "*");
        salaryExpected = findViewById(R.id.salaryExpected);
        // The keyboard then offers digits, a decimal point and a sign; validateSalary only rejects
        // empty text and a leading zero.
        salaryExpected.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        WorkAnywhere_spinner = (MaterialBetterSpinner) findViewById(R.id.WorkAnywhere_spinner);
        ArrayAdapter<String> WorkAnywhere = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, WorkanyWhereLIST);
        WorkAnywhere_spinner.setAdapter(WorkAnywhere);
        // Yes hides the preferred-district spinner and No shows it again; picking the placeholder
        // leaves visibility unchanged. Hiding the spinner does not clear selected_items.
        WorkAnywhere_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String source_scourcename = String.valueOf(WorkAnywhere_spinner.getText());
                WorkAnywhere_name = String.valueOf(WorkAnywhere_spinner.getText());
                if (WorkAnywhere_name.equals("Yes")) {
                    spinner.setVisibility(View.GONE);
                } else if (WorkAnywhere_name.equals("No")) {
                    spinner.setVisibility(View.VISIBLE);
                }
            }
        });

        shift_spinner = (MaterialBetterSpinner) findViewById(R.id.shift_spinner);
        ArrayAdapter<String> shift_select = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, ShiftLIST);
        shift_spinner.setAdapter(shift_select);
        // As with job type, the shown text becomes the stored value, and null means nothing has
        // been picked yet.
        shift_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String source_scourcename = String.valueOf(shift_spinner.getText());
                shift_name = String.valueOf(shift_spinner.getText());

            }
        });
        EmployerType_spinner = (MaterialBetterSpinner) findViewById(R.id.EmployerType_spinner);
        ArrayAdapter<String> shift_type = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, EmployerTypeLIST);
        EmployerType_spinner.setAdapter(shift_type);
        // Stores the picked employer type text; null means no pick yet.
        EmployerType_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String source_scourcename = String.valueOf(EmployerType_spinner.getText());
                EmployerType = String.valueOf(EmployerType_spinner.getText());

            }
        });


        agreecheckbox = findViewById(R.id.agreecheckbox);

        btn_sendotp = findViewById(R.id.btn_sendotp);
        btnVerifyOtp = findViewById(R.id.buttonVerify);
        btn_registration = findViewById(R.id.btn_registration);
        layoutInput = findViewById(R.id.getOTPLayout);
        layoutVerify = findViewById(R.id.verifyOTPLayout);
        getRegisterLayout = findViewById(R.id.getRegisterLayout);
        editTextOTP = findViewById(R.id.editTextOTP);


        traineegetDetails = findViewById(R.id.traineegetDetails);
        // Connectivity is checked before the roll number, so an offline user sees only the toast.
        // Otherwise a non-blank roll number starts the lookup that fills mtraineedetailsList.
        traineegetDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    Toast.makeText(USERRegistrationActivity.this, "Network Not Availiable ", Toast.LENGTH_LONG).show();
                } else {
                    if (validateRollNumber()) {
                        new Gettraineedetailscheck(searchView.getText().toString()).execute();
                    }
                }
            }
        });
        // Runs the longest validation chain. Because && stops at the first false, only the first
        // failing field shows its error and takes focus; a blank gender, for example, leaves a bad
        // mobile number unreported until gender is filled.
        btn_sendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobileno = contact_no.getText().toString();
                if (validateRollNumber() && validatename() &&
                        validategender() && validatesector() &&
                        validateSkill() && validateDistrictname() && validateBlock() &&
                        validatelocalcity() && validateaddress() && validatepincode() && validateMobile() && validateEmail() &&
                        validatejobtype() && validateSalary() && validateworknaywhere() && validateshift() &&
                        validateexperience() && validateEmployertype()) {



                    // A non-empty mtraineedetailsList means an earlier lookup returned HTTP 200;
                    // the agreement box must also be ticked.
                    if (mtraineedetailsList.size() > 0) {

                        if (agreecheckbox.isChecked()){
                            // The SMS listener starts before the connectivity check, so the OTP
                            // entry layout appears even when the toast reports no network and no
                            // SMS request is sent.
                            startSMSListener();
                            if (!isNetworkAvailable()) {
                                Toast.makeText(USERRegistrationActivity.this, "Network Not Availiable ", Toast.LENGTH_LONG).show();
                            } else {
                                new App_InsertSMS(mobileno).execute();
                            }
                     }else {
                            new SweetAlertDialog(USERRegistrationActivity.this)
                                    .setTitleText("Please Select Term & condition !")
                                    .show();
                        }
                    } else {
                        new SweetAlertDialog(USERRegistrationActivity.this)
                                .setTitleText("Enter your  Roll Number ")
                                .show();
                    }
                }
            }

        });


        // Snapshots every form field at tap time and passes them to App_InsertOTPValidate, which
        // forwards them to App_Insertcandidate only if the service accepts the code. Edits made
        // after this tap are not sent.
        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                genrateOTP = editTextOTP.getText().toString();
                mobileno = contact_no.getText().toString();
                // The undertraining check runs second, so a record with both values set ends with
                // "2"; trained "Y" and undertraining "" give "1". With both empty,
                // AvailibilityCandidate keeps its previous value.
                if (mtraineedetailsList.get(0).getTrained().length() > 0) {
                    AvailibilityCandidate = "1";
                }
                if (mtraineedetailsList.get(0).getUndertraining().length() > 0) {
                    AvailibilityCandidate = "2";
                }


                can_rollnumber = searchView.getText().toString();
                user_name = User_Name.getText().toString();
                gender_type = Gender.getText().toString();
                can_sector = login_input_sector.getText().toString();
                can_jobrole = login_input_jobrole.getText().toString();
                can_emailid = EmailId.getText().toString();
                can_localcity = login_input_localcity.getText().toString();
                can_address = login_input_address.getText().toString();
                can_pincode = pincode.getText().toString();
                contactnumber = contact_no.getText().toString();
                can_salary = salaryExpected.getText().toString();
                can_age = age_input.getText().toString();
                can_exp = login_input_exp.getText().toString();
                // Rebuilt from scratch on each tap, with one name and a comma per ticked district:
                // BASTAR and DURG give "BASTAR,DURG," in set order, trailing comma included.
                sb = new StringBuffer();
                List<String> selectionList = new ArrayList<String>();
                for (StateVO stateVO : selected_items) {
                    sb.append(stateVO.getName() + ",") ;
                    selectionList.add(stateVO.getName() + ",");
                }

                // Only an empty code is refused locally; any other text, whatever its length, goes
                // to the service for checking.
                if (genrateOTP.isEmpty() || genrateOTP.length() == 0) {
                    Toast.makeText(USERRegistrationActivity.this, "Please check OTP Number", Toast.LENGTH_LONG).show();
                } else {
                    if (!isNetworkAvailable()) {
                        Toast.makeText(USERRegistrationActivity.this, "Network Not Availiable ", Toast.LENGTH_LONG).show();
                    } else {
                        // Districtcode and Blockcode fill the district and block slots. Running on
                        // the thread-pool executor keeps this task from queuing behind other
                        // AsyncTasks on the default serial executor.
                        new App_InsertOTPValidate(genrateOTP, mobileno, can_rollnumber, user_name, gender_type, can_sector,
                                can_jobrole, can_officephone, can_emailid, Districtcode, Blockcode, can_localcity, can_address,
                                can_pincode, contactnumber, jobtype_name, can_salary, WorkAnywhere_name, shift_name,
                                EmployerType, can_age, can_exp, sb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }

            }

        });

        // Mirrors the tick as "1" or an empty string in can_agreement; the button handlers read
        // agreecheckbox.isChecked() directly.
        agreecheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    can_agreement = "1";
                } else {
                    can_agreement = "";
                }
            }
        });
        // Registers without the OTP steps. It needs a lookup result and the ticked agreement, then
        // validates a smaller set than send-OTP: it skips district, block, address, pincode, email
        // and experience, but adds the preference check for users who answered No.
        btn_registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mtraineedetailsList.size() > 0) {
                    if (agreecheckbox.isChecked()) {
                        if (mtraineedetailsList.get(0).getTrained().length() > 0) {
                            AvailibilityCandidate = "1";
                        }
                        if (mtraineedetailsList.get(0).getUndertraining().length() > 0) {
                            AvailibilityCandidate = "2";
                        }
                        can_rollnumber = searchView.getText().toString();
                        user_name = User_Name.getText().toString();
                        gender_type = Gender.getText().toString();
                        can_sector = login_input_sector.getText().toString();
                        can_jobrole = login_input_jobrole.getText().toString();
                        can_emailid = EmailId.getText().toString();
                        can_localcity = login_input_localcity.getText().toString();
                        can_address = login_input_address.getText().toString();
                        can_pincode = pincode.getText().toString();
                        contactnumber = contact_no.getText().toString();
                        can_salary = salaryExpected.getText().toString();
                        can_age = age_input.getText().toString();
                        can_exp = login_input_exp.getText().toString();

                        // sb must be rebuilt before the validation chain, because
                        // validateworknaywhereNo checks its length.
                        sb = new StringBuffer();
                        List<String> selectionList = new ArrayList<String>();
                        for (StateVO stateVO : selected_items) {
                            sb.append(stateVO.getName() + ",") ;
                        }

                        // validateworknaywhereNo comes after validateworknaywhere, so
                        // WorkAnywhere_name is not null when it calls equals. Any failure here
                        // shows the general fill-all-fields alert on top of the field's own error.
                        if (validateRollNumber() && validatename() &&
                                validategender() && validatesector() &&
                                validateSkill() && validatelocalcity() &&
                                validateMobile() &&
                                validatejobtype() && validateSalary() && validateworknaywhere() && validateworknaywhereNo() && validateshift() &&
                                validateEmployertype()) {
                            if (!isNetworkAvailable()) {
                                new SweetAlertDialog(USERRegistrationActivity.this)
                                        .setTitleText("Network Not Availiable!")
                                        .show();
                            } else {
                                // The values collected above go straight into the registration
                                // request, with no OTP check on this path.
                                new App_Insertcandidate(can_rollnumber, user_name, gender_type, can_sector,
                                        can_jobrole, can_officephone, can_emailid, Districtcode, Blockcode, can_localcity, can_address,
                                        can_pincode, contactnumber, jobtype_name, can_salary, WorkAnywhere_name, shift_name,
                                        EmployerType, can_age, can_exp, sb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            }
                        } else {
                            new SweetAlertDialog(USERRegistrationActivity.this)
                                    .setTitleText("Please  Fill  All Fields!")
                                    .show();
                        }
                    } else {
                        new SweetAlertDialog(USERRegistrationActivity.this)
                                .setTitleText("Please Select Term & condition !")
                                .show();
                    }
                } else {
                    new SweetAlertDialog(USERRegistrationActivity.this)
                            .setTitleText("Enter your  Roll Number ")
                            .show();
                }

            }
        });
        // Started last, after district_spinner has its adapter and listener, so the loaded list
        // appears in the spinner when the task calls notifyDataSetChanged.
        new GetDistrictListTask().execute();


    }

    /**
     * Returns a new list on each call with the district names for the multi-select spinner, each
     * StateVO built with the same text in both constructor arguments.
     */
    public List<StateVO> fill_with_data() {
        List<StateVO> data = new ArrayList<>();
        data.add(new StateVO("BASTAR", "BASTAR"));
        data.add(new StateVO("BILASPUR", "BILASPUR"));
        data.add(new StateVO("DHAMTARI", "DHAMTARI"));
        data.add(new StateVO("DURG", "DURG"));
        data.add(new StateVO("JANJGIR-CHAMPA", "JANJGIR-CHAMPA"));
        data.add(new StateVO("JASHPUR", "JASHPUR"));
        data.add(new StateVO("KAWARDHA", "KAWARDHA"));
        data.add(new StateVO("KORBA", "KORBA"));
        data.add(new StateVO("KORIYA", "KORIYA"));
        data.add(new StateVO("MAHASAMUND", "MAHASAMUND"));
        data.add(new StateVO("DANTEWADA", "DANTEWADA"));
        data.add(new StateVO("RAIGARH", "RAIGARH"));
        data.add(new StateVO("RAIPUR", "RAIPUR"));
        data.add(new StateVO("RAJNANDGAON", "RAJNANDGAON"));
        data.add(new StateVO("KANKER", "KANKER"));
        data.add(new StateVO("SURGUJA", "SURGUJA"));
        data.add(new StateVO("NARAYANPUR", "NARAYANPUR"));
        data.add(new StateVO("BEEJAPUR", "BEEJAPUR"));
        data.add(new StateVO("BALODABAZAR", "BALODABAZAR"));
        data.add(new StateVO("GARIYABAND", "GARIYABAND"));
        data.add(new StateVO("MUNGELI", "MUNGELI"));
        data.add(new StateVO("BEMETARA", "BEMETARA"));
        data.add(new StateVO("BALOD", "BALOD"));
        data.add(new StateVO("KONDAGAON", "KONDAGAON"));
        data.add(new StateVO("SUKMA", "SUKMA"));
        data.add(new StateVO("SURAJPUR", "SURAJPUR"));
        data.add(new StateVO("BALRAMPUR", "BALRAMPUR"));
        return data;
    }


    /**
     * The validators share one shape: on bad input they set an error on the TextInputLayout or
     * spinner, move focus there and return false; on good input they clear the layout's error and
     * return true. The name is trimmed first, so a name of only spaces counts as empty.
     */
    private boolean validatename() {
        if (User_Name.getText().toString().trim().isEmpty()) {
            user_Namelbl.setError(getString(R.string.err_msg_name));
            requestFocus(user_Namelbl);
            return false;
        } else
            user_Namelbl.setErrorEnabled(false);
        return true;
    }

    private boolean validateEmail() {
        String email = EmailId.getText().toString().trim();
        if (email.isEmpty()) {
            // email is optional
        } else if (!isValidEmail(email)) {
            emaillbl.setError(getString(R.string.err_msg_email));
            requestFocus(EmailId);
            return false;
        } else {
            emaillbl.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Guards against empty text before matching; validateEmail passes text it has already trimmed.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Switches the window's soft input mode so the keyboard shows, but only when the view accepts
     * focus; a view that refuses focus leaves the mode unchanged.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Checks the job role field, which a matching lookup fills from the course name, and reports
     * on login_input_layout_jobrole with the skill message.
     */
    private boolean validateSkill() {
        if (login_input_jobrole.getText().toString().trim().isEmpty()) {
            login_input_layout_jobrole.setError(getString(R.string.err_msg_skill));
            requestFocus(login_input_layout_jobrole);
            return false;
        } else
            login_input_layout_jobrole.setErrorEnabled(false);
        return true;
    }

    /**
     * Fails when there is no spinner or no selected item, as while mDistrictList is still empty,
     * and when the selected item's text equals the placeholder string. The error mark goes on the
     * selected row's TextView when there is one.
     */
    private boolean validateDistrictname() {
        if (district_spinner == null || district_spinner.getSelectedItem() == null || (district_spinner != null && district_spinner.getSelectedItem().toString().trim().equals("--Select Dist --"))) {
            TextView errorText = (TextView) district_spinner.getSelectedView();
            if (errorText != null) {
                errorText.setError("Error message");
            }
            requestFocus(district_spinner);
            return false;
        } else
            return true;

    }

    /**
     * Fails while nothing is selected, for example before GetBlockListTask has filled mBlockList
     * or after a district with no blocks, and when the selected Block's text is blank after
     * trimming.
     */
    private boolean validateBlock() {
        if (block_spinner == null || block_spinner.getSelectedItem() == null || (block_spinner != null && block_spinner.getSelectedItem().toString().trim().equals(""))) {
            TextView errorText = (TextView) block_spinner.getSelectedView();
            if (errorText != null) {
                errorText.setError("Error message");
            }
            requestFocus(block_spinner);
            return false;
        } else
            return true;

    }

    /**
     * Gender is filled and locked by a matching lookup but can be typed otherwise; only blank text
     * fails.
     */
    private boolean validategender() {
        if (Gender.getText().toString().trim().isEmpty()) {
            genderlbl.setError(getString(R.string.err_msg_gender));
            requestFocus(genderlbl);
            return false;
        } else
            genderlbl.setErrorEnabled(false);
        return true;
    }


    /**
     * Checks the sector field but shows the education error string on its layout.
     */
    private boolean validatesector() {
        if (login_input_sector.getText().toString().trim().isEmpty()) {
            login_input_layout_sector.setError(getString(R.string.err_msg_education));
            requestFocus(login_input_layout_sector);
            return false;
        } else
            login_input_layout_sector.setErrorEnabled(false);
        return true;
    }




    /**
     * Compares district_name, not the spinner, with the placeholder at DistrictLIST[0]; null
     * counts as not selected.
     */
    private boolean validatedistrict() {
        if (district_name == null || district_name.equals("select District")) {
            requestFocus(district_spinner);
            return false;
        } else
            return true;
    }

    /**
     * Same check for block_name against the placeholder at BlockLIST[0].
     */
    private boolean validateblock() {
        if (block_name == null || block_name.equals("Select Block")) {
            requestFocus(block_spinner);
            return false;
        } else
            return true;
    }


    /**
     * Unlike the other text checks, this one does not trim, so a field holding only spaces passes.
     */
    private boolean validatelocalcity() {
        if (login_input_localcity.getText().toString().isEmpty()) {
            input_textlocalcity_layout.setError(getString(R.string.err_msg_localcity));
            requestFocus(input_textlocalcity_layout);
            return false;
        } else
            input_textlocalcity_layout.setErrorEnabled(false);
        return true;
    }

    /**
     * The address is trimmed, so whitespace alone fails.
     */
    private boolean validateaddress() {
        if (login_input_address.getText().toString().trim().isEmpty()) {
            input_textaddress_layout.setError(getString(R.string.err_msg_address));
            requestFocus(input_textaddress_layout);
            return false;
        } else
            input_textaddress_layout.setErrorEnabled(false);
        return true;
    }

    /**
     * Pincode is optional, so blank text passes. Otherwise only the untrimmed length is checked:
     * "12345" fails, and "123456" or any longer string passes.
     */
    private boolean validatepincode() {
        if (pincode.getText().toString().trim().isEmpty()) {
            // pincode is optional
        } else if (pincode.getText().toString().length() < 6) {
            input_text_pincodelbl.setError(getString(R.string.err_msg_pincode));
            requestFocus(input_text_pincodelbl);
            return false;
        } else
            input_text_pincodelbl.setErrorEnabled(false);
        return true;
    }

    /**
     * A blank-only mobile check that uses the education error message; the button handlers use the
     * stricter validateMobile.
     */
    private boolean validatemobilenumber() {
        if (contact_no.getText().toString().trim().isEmpty()) {
            contactlbl.setError(getString(R.string.err_msg_education));
            requestFocus(contactlbl);
            return false;
        } else
            contactlbl.setErrorEnabled(false);
        return true;
    }

    /**
     * Null means the spinner was never picked; the error text goes on the spinner view itself.
     */
    private boolean validatejobtype() {
        if (jobtype_name == null || jobtype_name.equals("Select Job Type")) {
            jobtype_spinner.setError(getString(R.string.err_msg_jobtype));
            requestFocus(jobtype_spinner);
            return false;
        } else
            return true;
    }

    /**
     * Blank text fails with one message, and text starting with 0 fails with another: "0", "05000"
     * and "0.5" all fail, while "5000" passes. The leading-zero test uses the untrimmed text.
     */
    private boolean validateSalary() {
        if (salaryExpected.getText().toString().trim().isEmpty()) {
            salaryExpectedlbl.setError(getString(R.string.err_msg_salary1));
            requestFocus(salaryExpectedlbl);
            return false;
        } else if (salaryExpected.getText().toString().startsWith("0")) {
            salaryExpectedlbl.setError(getString(R.string.err_msg_salary2));
            requestFocus(salaryExpectedlbl);
            return false;
        } else
            salaryExpectedlbl.setErrorEnabled(false);
        return true;
    }

    /**
     * Blank experience text fails.
     */
    private boolean validateexperience() {
        if (login_input_exp.getText().toString().trim().isEmpty()) {
            input_textexp.setError(getString(R.string.err_msg_exp));
            requestFocus(input_textexp);
            return false;
        } else
            input_textexp.setErrorEnabled(false);
        return true;
    }

    /**
     * Null or the placeholder fails; either Yes or No passes.
     */
    private boolean validateworknaywhere() {
        if (WorkAnywhere_name == null || WorkAnywhere_name.equals("-- Select --")) {
            WorkAnywhere_spinner.setError(getString(R.string.err_msg_workany));
            requestFocus(WorkAnywhere_spinner);
            return false;
        } else
            return true;
    }

    /**
     * Only an answer of No needs a preference. It then fails when sb is null or empty, meaning no
     * district was ticked, and marks the spinner's selected view. Callers must rebuild sb and run
     * validateworknaywhere first.
     */
    private boolean validateworknaywhereNo() {
        if (WorkAnywhere_name.equals("No")) {
            if (sb == null || sb.length() == 0) {
                TextView errorText = (TextView) spinner.getSelectedView();
                errorText.setError("Select Preference");
                requestFocus(spinner);
                return false;
            } else
                return true;
        }
        return true;
    }


    /**
     * Compares against the two-space placeholder exactly.
     */
    private boolean validateshift() {
        if (shift_name == null || shift_name.equals("Select  Shift")) {
            shift_spinner.setError(getString(R.string.err_msg_shift));
            requestFocus(shift_spinner);
            return false;
        } else
            return true;
    }

    /**
     * Null or the placeholder fails.
     */
    private boolean validateEmployertype() {
        if (EmployerType == null || EmployerType.equals("Type of Employer")) {
            EmployerType_spinner.setError(getString(R.string.err_msg_emtype));
            requestFocus(EmployerType_spinner);
            return false;
        } else
            return true;
    }

    /**
     * The lookup button and both submit chains call this first; only blank text fails.
     */
    private boolean validateRollNumber() {
        if (searchView.getText().toString().trim().isEmpty()) {
            login_input_layout_rollnumber.setError(getString(R.string.err_msg_rollnumber));
            requestFocus(login_input_layout_rollnumber);
            return false;
        } else
            login_input_layout_rollnumber.setErrorEnabled(false);
        return true;
    }

    /**
     * Needs exactly ten characters after trimming and a match with Patterns.PHONE: "1234567890"
     * passes, "123456789" fails on length, and an empty field fails at once.
     */
    private boolean validateMobile() {
        String phone = contact_no.getText().toString().trim();
        if (phone.isEmpty() || !isValidMobile(phone) || phone.length() < 10 || phone.length() > 10) {
            contactlbl.setError(getString(R.string.err_msg_mobile));
            requestFocus(contactlbl);
            return false;
        } else
            contactlbl.setErrorEnabled(false);
        return true;
    }

    /**
     * Rejects empty text before matching Patterns.PHONE; validateMobile checks the length.
     */
    private static boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && android.util.Patterns.PHONE.matcher(phone).matches();
    }


    /**
     * Returns true only when there is an active network that reports connected. It does not test
     * whether the web service answers; the tasks handle that by returning null on IOException.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }


    /**
     * Starts the Play services SMS Retriever, which then delivers a matching message to the
     * registered receiver. Success and failure both swap the OTP input layout for the verify
     * layout, so the user can still type the code by hand when retrieval could not start.
     */
    public void startSMSListener() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                layoutInput.setVisibility(View.GONE);
                layoutVerify.setVisibility(View.VISIBLE);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                layoutInput.setVisibility(View.GONE);
                layoutVerify.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Called by SmsBroadcastReceiver with the extracted code. It only fills the field, so the user
     * still taps verify to send it.
     */
    @Override
    public void onOtpReceived(String otp) {
        editTextOTP.setText(otp);
    }

    /**
     * Leaves the verify layout as it is, so the code can still be typed by hand.
     */
    @Override
    public void onOtpTimeout() {
    }

    /**
     * Unregisters from the application context used in onCreate. Without this the receiver, which
     * holds this activity as its listener, would stay registered after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Wraps the base context with the language LocaleHelper has stored, before any resources load,
     * so layouts and getString calls use that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    /**
     * Loads all districts into a private list in the background and copies them into the shared
     * mDistrictList on the main thread, so the adapter's data never changes off the UI thread.
     */
    private final class GetDistrictListTask extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private final ArrayList<District> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERRegistrationActivity.this, null, "Please wait...");
        }

        /**
         * Posts only the datacss value and expects a JSON array of objects with dist_code and
         * dist_nm. The HTTP status is returned but does not decide whether to parse. An
         * IOException gives null and a parse error gives 401.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {

                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();


                Request RequestBuilder = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/GetDistList")
                        .post(requestBody)
                        .build();
                Response response = okHttpClient.newCall(RequestBuilder).execute();
                String json = response.body().string();
                JSONArray array = new JSONArray(json);

                for (int i = 0; i < array.length(); i++) {

                    loaded.add(
                            new District(

                                    array.getJSONObject(i).getString("dist_code"),
                                    array.getJSONObject(i).getString("dist_nm")


                            ));

                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (org.json.JSONException e) {
                return 401;
            }
        }

        /**
         * Returns early if the activity is gone. Only a null result keeps the old list; a 401 from
         * a parse error still replaces mDistrictList with whatever entries were parsed before the
         * failure, possibly none.
         */
        @Override
        protected void onPostExecute(Integer codeResult) {
            super.onPostExecute(codeResult);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            // a service that could not be reached leaves the list as it was
            if (codeResult != null) {
                mDistrictList.clear();
                mDistrictList.addAll(loaded);
            }
            arrayAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Follows the same pattern as the district task, keyed by the district code given at
     * construction, and also refreshes Blockcode after the list changes.
     */
    private final class GetBlockListTask extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private final String Id;
        private final ArrayList<Block> loaded = new ArrayList<>();

        GetBlockListTask(String id) {
            this.Id = id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERRegistrationActivity.this, null, "Please wait...");
        }

        /**
         * Sends the district code with usertype 2 and datacss. Each array element must carry
         * Block_Code and Block_Name, and one missing key ends the loop with 401.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {

                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("dist", Id)
                        .add("usertype", "2")
                        .add("datacss", getString(R.string.servicrapi_key))

                        .build();


                Request RequestBuilder = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/GetBlockdetails_Dist")
                        .post(requestBody)
                        .build();
                Response response = okHttpClient.newCall(RequestBuilder).execute();
                String json = response.body().string();
                JSONArray array = new JSONArray(json);

                for (int i = 0; i < array.length(); i++) {

                    loaded.add(
                            new Block(

                                    array.getJSONObject(i).getString("Block_Code"),
                                    array.getJSONObject(i).getString("Block_Name")


                            ));

                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (org.json.JSONException e) {
                return 401;
            }
        }

        @Override
        protected void onPostExecute(Integer codeResult) {
            super.onPostExecute(codeResult);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            if (codeResult != null) {
                mBlockList.clear();
                mBlockList.addAll(loaded);
            }
            blockarrayAdapter.notifyDataSetChanged();
            // the spinner keeps its position for the new district's blocks and calls no onItemSelected then
            int position = block_spinner.getSelectedItemPosition();
            // The bounds check covers a shorter or empty new list; when the list is empty,
            // Blockcode keeps its previous value.
            if (position >= 0 && position < mBlockList.size()) {
                Blockcode = mBlockList.get(position).getBlock_code();
            }
        }


    }

    /**
     * Looks up a roll number and, on a flagged match, copies the trainee's details into the form
     * and locks those fields against editing.
     */
    private final class Gettraineedetailscheck extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private String Rollnumber;

        Gettraineedetailscheck(String Rollnumber) {
            this.Rollnumber = Rollnumber;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERRegistrationActivity.this, null, "Please wait...");
        }

        /**
         * The body is parsed before the list is cleared, so a non-JSON body returns 401 and leaves
         * the previous result in place, while a JSON body with a status other than 200 clears the
         * list and adds nothing. On 200 all ten keys must exist, otherwise the parse error returns
         * 401 after the clear.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {

                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBodyTomorrow = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("traineeid", Rollnumber)
                        .build();


                Request RequestBuilderTomorrow = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_Gettraineedetails")
                        .post(requestBodyTomorrow)
                        .build();
                Response responseTomorrow = okHttpClient.newCall(RequestBuilderTomorrow).execute();

                final JSONObject Jobj = new JSONObject(responseTomorrow.body().string());
                mtraineedetailsList.clear();
                if (responseTomorrow.code() == 200) {

                    mtraineedetailsList.add(

                            new Gettraineedetails(

                                    Jobj.getString("candidateName"),
                                    Jobj.getString("education"),
                                    Jobj.getString("trained"),
                                    Jobj.getString("undertraining"),
                                    Jobj.getString("coursename"),
                                    Jobj.getString("sector"),
                                    Jobj.getString("gender"),
                                    Jobj.getString("year"),
                                    Jobj.getString("dob"),
                                    Jobj.getString("flag")


                            ));


                }

                return responseTomorrow.code();
            } catch (IOException e) {
                return null;
            } catch (org.json.JSONException e) {
                return 401;
            }
        }

        /**
         * On 200 only a flag of "1" fills and locks name, gender, sector, job role, age and date
         * of birth: TYPE_NULL stops the keyboard and setEnabled(false) blocks focus. Any other
         * flag shows the no-match alert, and the progress dialog is dismissed last, after
         * whichever alert was shown.
         */
        @Override
        protected void onPostExecute(Integer codeResult) {
            super.onPostExecute(codeResult);
            if (isDestroyed()) {
                return;
            }
            if (codeResult == null) {
                new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (codeResult == 200) {
                // On 200 the background step has already added exactly one entry, so index 0
                // exists here.
                if (mtraineedetailsList.get(0).getFlag().equals("1")) {
                    User_Name.setText(mtraineedetailsList.get(0).getCandidateName());
                    Gender.setText(mtraineedetailsList.get(0).getGender());
                    login_input_sector.setText(mtraineedetailsList.get(0).getSector());
                    login_input_jobrole.setText(mtraineedetailsList.get(0).getCoursename());
                    // age_input takes the value of getAge, and its text is later sent as
                    // yearcandidate.
                    age_input.setText(mtraineedetailsList.get(0).getAge());
                    User_Name.setInputType(InputType.TYPE_NULL);
                    Gender.setInputType(InputType.TYPE_NULL);
                    login_input_sector.setInputType(InputType.TYPE_NULL);
                    login_input_jobrole.setInputType(InputType.TYPE_NULL);
                    age_input.setInputType(InputType.TYPE_NULL);
                    User_Name.setEnabled(false);
                    Gender.setEnabled(false);
                    login_input_sector.setEnabled(false);
                    login_input_jobrole.setEnabled(false);
                    age_input.setEnabled(false);

                    dob.setText(mtraineedetailsList.get(0).getDob());
                    dob.setInputType(InputType.TYPE_NULL);
                    dob.setEnabled(false);


                    new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Match found")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();

                } else {
                    new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Match not found")
                            .setContentText("")
                            .show();

                }
            } else if (codeResult == 401) {
                Toast.makeText(USERRegistrationActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }
            mProgressDialog.dismiss();
        }


    }

    /**
     * Asks the service to send an OTP to the given mobile number with usertype 1; the reply's
     * status value becomes the single entry in mInsertSMSList.
     */
    private final class App_InsertSMS extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private String MobileNumberver;
        private ArrayList<OTP> mInsertSMSList = new ArrayList<OTP>();

        App_InsertSMS(String mobileno) {
            this.MobileNumberver = mobileno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERRegistrationActivity.this, null, "Please wait...");
        }

        /**
         * Parses before clearing, so a non-JSON reply keeps any earlier entry; on 200 the single
         * entry comes from the status key.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {

                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("usertype", "1")
                        .add("mobile", MobileNumberver)

                        .build();


                Request RequestBuilder = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_InsertSMS")
                        .post(requestBody)
                        .build();
                Response response = okHttpClient.newCall(RequestBuilder).execute();
                final JSONObject Jobj = new JSONObject(response.body().string());
                mInsertSMSList.clear();
                if (response.code() == 200) {
                    mInsertSMSList.add(

                            new OTP(

                                    Jobj.getString("status")


                            ));

                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (org.json.JSONException e) {
                return 401;
            }
        }

        /**
         * A status other than "0" locks the contact field, so the number that received the code
         * cannot change before verification; "0" leaves it editable. Index 0 exists on 200 because
         * the background step added it.
         */
        @Override
        protected void onPostExecute(Integer codeResult) {
            super.onPostExecute(codeResult);
            if (isDestroyed()) {
                return;
            }
            if (codeResult == null) {
                new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again").setContentText("").setConfirmText("").show();
            } else if (codeResult == 200) {

                String status = mInsertSMSList.get(0).getOtpcode();
                if (!status.equals("0")) {
                    contact_no.setEnabled(false);
                }
            } else if (codeResult == 401) {
                Toast.makeText(USERRegistrationActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }
            mProgressDialog.dismiss();
        }
    }

    /**
     * Carries the full registration snapshot along with the code and mobile number, but posts only
     * the code, number, usertype 1 and datacss. The rest goes to App_Insertcandidate after a
     * successful check, in the same order its constructor expects.
     */
    private final class App_InsertOTPValidate extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;

        private String OTP, MobileNumber, reg_rollnumber, reg_name, reg_gender, reg_sector, reg_jobrole, reg_officemobile, reg_emailID, reg_distname,
                reg_blockname, reg_localcity, reg_address, reg_pincode, reg_mobileno, reg_jobtype, reg_salary, reg_willingworkanywhere, reg_Shift,
                reg_employertype, reg_can_age, reg_can_exp;
        private StringBuffer reg_prefer;
        private ArrayList<InsertOTPRegValidate> mInsertOTPValidateList = new ArrayList<InsertOTPRegValidate>();

        App_InsertOTPValidate(String OTP, String MobileNumber, String reg_rollnumber, String reg_name, String reg_gender, String reg_sector, String reg_jobrole,
                              String reg_officemobile, String reg_emailID, String reg_distname, String reg_blockname, String reg_localcity, String reg_address,
                              String reg_pincode, String reg_mobileno, String reg_jobtype, String reg_salary, String reg_willingworkanywhere, String reg_Shift,
                              String reg_employertype, String reg_can_age, String reg_can_exp, StringBuffer reg_prefer) {

            this.OTP = OTP;
            this.MobileNumber = MobileNumber;
            this.reg_rollnumber = reg_rollnumber;
            this.reg_name = reg_name;
            this.reg_gender = reg_gender;
            this.reg_sector = reg_sector;
            this.reg_jobrole = reg_jobrole;
            this.reg_officemobile = reg_officemobile;
            this.reg_emailID = reg_emailID;
            this.reg_distname = reg_distname;
            this.reg_blockname = reg_blockname;
            this.reg_localcity = reg_localcity;
            this.reg_address = reg_address;
            this.reg_pincode = reg_pincode;
            this.reg_mobileno = reg_mobileno;
            this.reg_jobtype = reg_jobtype;
            this.reg_salary = reg_salary;
            this.reg_willingworkanywhere = reg_willingworkanywhere;
            this.reg_Shift = reg_Shift;
            this.reg_employertype = reg_employertype;
            this.reg_can_age = reg_can_age;
            this.reg_can_exp = reg_can_exp;
            this.reg_prefer = reg_prefer;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERRegistrationActivity.this, null, "Please wait...");
        }

        /**
         * Follows the same pattern as the other tasks: the body is parsed before the list is
         * cleared, and one entry is added only on 200.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {

                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("otpinput", OTP)
                        .add("usertype", "1")
                        .add("mobile", MobileNumber)
                        .add("datacss", getString(R.string.servicrapi_key))

                        .build();
                Request RequestBuilder = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_InsertOTPValidate")
                        .post(requestBody)
                        .build();
                Response response = okHttpClient.newCall(RequestBuilder).execute();
                final JSONObject Jobj = new JSONObject(response.body().string());
                mInsertOTPValidateList.clear();
                if (response.code() == 200) {
                    mInsertOTPValidateList.add(

                            new InsertOTPRegValidate(

                                    Jobj.getString("status")


                            ));

                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (org.json.JSONException e) {
                return 401;
            }
        }

        /**
         * Status "0" means the code was rejected. Any other status counts as accepted: both OTP
         * layouts are hidden, the registration layout is shown, the contact field is locked and
         * App_Insertcandidate starts on the thread pool.
         */
        @Override
        protected void onPostExecute(Integer codeResult) {
            super.onPostExecute(codeResult);
            if (isDestroyed()) {
                return;
            }
            if (codeResult == null) {
                new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (codeResult == 200) {
                // Index 0 exists here because a 200 result always added one entry.
                if (mInsertOTPValidateList.get(0).getStatus().equals("0")) {
                    new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("OTP Incorrect")
                            .setContentText("")
                            .show();

                } else {
                    layoutInput.setVisibility(View.GONE);
                    layoutVerify.setVisibility(View.GONE);
                    getRegisterLayout.setVisibility(View.VISIBLE);
                    contact_no.setEnabled(false);
                    new SweetAlertDialog(USERRegistrationActivity.this)
                            .setTitleText("OTP Correct").show();
                    new App_Insertcandidate(reg_rollnumber, reg_name, reg_gender, reg_sector, reg_jobrole, reg_officemobile, reg_emailID,
                            reg_distname, reg_blockname, reg_localcity, reg_address, reg_pincode, reg_mobileno, reg_jobtype, reg_salary,
                            reg_willingworkanywhere, reg_Shift, reg_employertype, reg_can_age, reg_can_exp, reg_prefer
                    ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                }


            } else if (codeResult == 401) {
                Toast.makeText(USERRegistrationActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }
            mProgressDialog.dismiss();
        }
    }

    /**
     * Posts the registration form and reports the service's status: "1" means registered, "2"
     * means already registered, and anything else is an error.
     */
    private final class App_Insertcandidate extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private String RegistrationStatus;
        private String rollnumber, name, gender, sector, jobrole, officemobile, emailID, distname,
                blockname, localcity, address, pincode, mobileno, jobtype, salary, willingworkanywhere, Shift,
                employertype, can_age, can_exp;
        private StringBuffer selected_items;

        private ArrayList<OTP> mInsertSMSList = new ArrayList<OTP>();

        App_Insertcandidate(String rollnumber, String name, String gender, String sector, String jobrole, String officemobile, String emailID, String distname,
                            String blockname, String localcity, String address, String pincode, String mobileno, String jobtype, String salary,
                            String willingworkanywhere, String Shift, String employertype, String can_age, String can_exp, StringBuffer selected_items) {
            this.rollnumber = rollnumber;
            this.name = name;
            this.gender = gender;
            this.sector = sector;
            this.jobrole = jobrole;
            this.officemobile = officemobile;
            this.emailID = emailID;
            this.distname = distname;
            this.blockname = blockname;
            this.localcity = localcity;
            this.address = address;
            this.pincode = pincode;
            this.mobileno = mobileno;
            this.jobtype = jobtype;
            this.salary = salary;
            this.willingworkanywhere = willingworkanywhere;
            this.Shift = Shift;
            this.employertype = employertype;
            this.can_age = can_age;
            this.can_exp = can_exp;
            this.selected_items = selected_items;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERRegistrationActivity.this, null, "Please wait...");
        }


        @Override
        protected Integer doInBackground(Void... params) {
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                // Registration allows 100 seconds each to connect and to read; a timeout surfaces
                // as an IOException and so as the null result.
                okHttpClient.setConnectTimeout(100, TimeUnit.SECONDS);
                okHttpClient.setReadTimeout(100, TimeUnit.SECONDS);
                // trained_placed comes from the outer AvailibilityCandidate at send time, and
                // preflocation is the buffer's text, such as "BASTAR,DURG," or "" when nothing was
                // ticked. maxsalary is always empty, and the age field's text goes out as
                // yearcandidate.
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("traineeid", rollnumber)
                        .add("name", name)
                        .add("gender", gender)
                        .add("sector", sector)
                        .add("jobrole", jobrole)
                        .add("district", distname)
                        .add("block", blockname)
                        .add("locality", localcity)
                        .add("address", address)
                        .add("pincode", pincode)
                        .add("mobile", mobileno)
                        .add("jobtype", jobtype)
                        .add("salaryexpected", salary)
                        .add("workanywhere", willingworkanywhere)
                        .add("shift", Shift)
                        .add("employertype", employertype)
                        .add("trained_placed", AvailibilityCandidate)
                        .add("expe", can_exp)
                        .add("yearcandidate", can_age)
                        .add("preflocation", String.valueOf(selected_items))
                        .add("maxsalary", "")
                        .add("emailid", emailID)


                        .build();


                Request RequestBuilder = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_Insertcandidate")
                        .post(requestBody)
                        .build();
                Response response = okHttpClient.newCall(RequestBuilder).execute();
                final JSONObject Jobj = new JSONObject(response.body().string());
                // RegistrationStatus is set only on 200, and onPostExecute reads it only in that
                // branch.
                if (response.code() == 200) {
                    RegistrationStatus = Jobj.getString("status");


                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (org.json.JSONException e) {
                return 401;
            }
        }

        @Override
        protected void onPostExecute(Integer codeResult) {
            super.onPostExecute(codeResult);
            if (isDestroyed()) {
                return;
            }
            if (codeResult == null) {
                new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.." + "").setContentText("").setConfirmText("").show();
            } else if (codeResult == 200) {
                // Both success outcomes wait for the confirm button before opening the login
                // screen and finishing. Only the already-registered path adds CLEAR_TOP and
                // NEW_TASK to the intent.
                if (RegistrationStatus.equals("1")) {
                    new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Register Successfully!")
                            .setContentText("")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent in = new Intent(USERRegistrationActivity.this, USERLoginActivity.class);
                                    startActivity(in);

                                    finish();
                                }
                            })
                            .show();

                } else if (RegistrationStatus.equals("2")) {
                    new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Already Registered!")
                            .setContentText("")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent in = new Intent(USERRegistrationActivity.this, USERLoginActivity.class);
                                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(in);


                                    finish();
                                }
                            })
                            .show();

                } else {
                    new SweetAlertDialog(USERRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Register Not Successfully")
                            .setContentText("Something went wrong!")
                            .show();

                }


            } else if (codeResult == 401) {
                Toast.makeText(USERRegistrationActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }
            mProgressDialog.dismiss();
        }
    }
}
