/*
 * Collects a job seeker's registration form and posts it to a remote registration service. When
 * the service reports success, it shows the temporary number and expiry date it returned. District
 * and category choices are loaded from the same service each time the screen starts. Picking a
 * district starts a request for that district's blocks. Dropdown and radio listeners store the
 * chosen codes in fields, and the submit button reads those fields after running the validators in
 * a fixed order. Every network call runs in an AsyncTask on the thread pool, and each reports back
 * through an Integer that is the HTTP status, null for an I/O failure, or 401 for a reply that is
 * not the expected JSON.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.Block;
import com.elrotix.rojgarsangi.model.District;
import com.elrotix.rojgarsangi.model.ExchangeRegModel;
import com.elrotix.rojgarsangi.model.GetCaste;
import com.elrotix.rojgarsangi.model.GetVillageOnBlockAndDistrictId;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, but onClick only reacts to the date-of-birth field,
 * where it opens the date picker.
 */
public class EmployementExchangeRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Input fields, read as plain text when the form is submitted; nothing is cached from them
     * before then.
     */
    private EditText tradejob_edt, dob_edt, mobile_edt, pincode_edt, acadmictrade_edt, otherskillname, user_edt, middleuser_edt, lastuser_edt, addressoflocality, protradejob_edt, fathername_edt, locality_edt;
    private TextView urbanrural_edt;
    private Spinner category_spinner, localcity_spinner;
    private TextInputLayout proflbl, acadlbl, otherlbl, localitylbl, pincodelbl, mobilelbl, doblbl, Tradejobrolelbl, namelbl, middlenamelbl, lastnamelbl, addresslbl, fathernamelbl;
    /**
     * These drop-downs are read through getText() inside their item-click listeners rather than by
     * position, so the stored value is the visible label or a code mapped from it.
     */
    private MaterialBetterSpinner Professional_spinner, Academic_spinner, Year_spinner, skill_spinner, proYear_spinner, acadmicYear_spinner, gender_spinner;
    private Spinner district_spinner, block_spinner;
    private Button submit_btn;
    /**
     * The first entry is a prompt; picking it leaves gender_name equal to the prompt text, which
     * validateGender then rejects.
     */
    String[] GenderList = {"Type of Gender", "Male", "Female", "Transgender"};
    /**
     * Entry 0 of each of these lists is a prompt, and its text is what gets stored if the user
     * picks it, since the listeners copy the label unchanged.
     */
    String[] AcadmicList = {" -Select- ", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "Graduation", "Post Graduation"};
    String[] ProfessionalList = {"-Select-", "ITI", "Polytechnic"};
    String[] SkillList = {" -Select- ", "MMKVY", "PMKVY-CSSM/CSCM", "DDU-GKY", "Other"};
    String[] yearList = {" -Select- ", "1988", "1989", "1990", "1991", "1992", "1993", "1994", "1995", "1996", "1997", "1998", "1999", "2000", "2001", "2002", "2003", "2004", "2005", "2006", "2007", "2008", "2009", "2010", "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018", "2019"};
    /**
     * dateofbirth and pincode_user are refreshed from their fields in the submit handler before
     * the validators read them, so validdobname and validpincode depend on that order.
     */
    String dateofbirth;
    private RadioGroup typeofaddress;
    private LinearLayout professionalopencourse, acadmicopenyear, openschemecourselbl, acadmicopenjorolelbl, schemeopenyear;
    private DatePickerDialog toDatePickerDialog;
    String pincode_user;
    /**
     * Selection state written by the listeners and read at submit; the "" defaults mean an
     * untouched academic, professional, scheme or year drop-down sends an empty value, while
     * gender_name stays null until a gender is picked.
     */
    private String Academic_name = "", Professional_name = "", Districtcode, Blockcode, skill_name = "", acadmicYear_name, proYear_name, Year_name = "", villagecode, castecode, gender_name;
    private RadioButton radioButton1, radioButton2;
    private SimpleDateFormat dateFormatter;
    /**
     * These lists are static, so every instance of the activity shares them. The adapters are
     * rebuilt in onCreate around the same list objects, which lets a task refill a list and call
     * notifyDataSetChanged without creating a new adapter.
     */
    public static final ArrayList<District> mDistrictList = new ArrayList<District>();
    public static ArrayAdapter<District> arrayAdapter;
    public static final ArrayList<GetVillageOnBlockAndDistrictId> mvillageList = new ArrayList<GetVillageOnBlockAndDistrictId>();
    public static ArrayAdapter<GetVillageOnBlockAndDistrictId> villagearrayAdapter;
    public static final ArrayList<GetCaste> mCasteList = new ArrayList<GetCaste>();
    public static ArrayAdapter<GetCaste> castearrayAdapter;
    public static final ArrayList<Block> mBlockList = new ArrayList<Block>();
    public static ArrayAdapter<Block> blockarrayAdapter;
    private String address, urbanrural;
    /**
     * Holds the parsed registration reply; it is cleared before each request and gets one entry
     * only when the service answers 200.
     */
    private ArrayList<ExchangeRegModel> mExchangeRegModel = new ArrayList<>();
    /**
     * Kept as a field because the submit handler assigns it from inside an anonymous listener.
     */
    private String lname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employement_exchange_registration);

        // Locale.US keeps the digits of the picked date in ASCII form, which is the yyyy-MM-dd
        // text that validdobname later parses.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        urbanrural_edt = findViewById(R.id.urbanrural_edt);

        openschemecourselbl = findViewById(R.id.openschemecourselbl);
        schemeopenyear = findViewById(R.id.schemeopenyear);

        namelbl = findViewById(R.id.namelbl);
        // The asterisk is appended to the layout's hint at runtime to mark the field as required;
        // the same pattern repeats for the other required labels below.
        namelbl.setHint(namelbl.getHint() + "*");
        user_edt = findViewById(R.id.user_edt);

        middlenamelbl = findViewById(R.id.middlenamelbl);
        middleuser_edt = findViewById(R.id.middleuser_edt);

        lastnamelbl = findViewById(R.id.lastnamelbl);
        lastnamelbl.setHint(lastnamelbl.getHint() + "*");
        lastuser_edt = findViewById(R.id.lastuser_edt);

        gender_spinner = findViewById(R.id.gender_spinner);
        final ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, GenderList);
        gender_spinner.setAdapter(adapter5);
        // Maps the visible label to a one-letter code, for example "Female" becomes "F"; the
        // prompt entry falls through to the else branch and keeps its full text.
        gender_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String gender_type = String.valueOf(gender_spinner.getText());
                if (String.valueOf(gender_spinner.getText()).equals("Male")) {
                    gender_name = "M";
                } else if (String.valueOf(gender_spinner.getText()).equals("Female")) {
                    gender_name = "F";
                } else if (String.valueOf(gender_spinner.getText()).equals("Transgender")) {
                    gender_name = "T";
                } else {
                    gender_name = gender_type;
                }
            }
        });


        fathernamelbl = findViewById(R.id.fathernamelbl);
        fathernamelbl.setHint(fathernamelbl.getHint() + "*");
        fathername_edt = findViewById(R.id.fathername_edt);

        doblbl = findViewById(R.id.doblbl);
        doblbl.setHint(doblbl.getHint() + "*");
        dob_edt = findViewById(R.id.dob_edt);
        dob_edt.setOnClickListener(this);


        typeofaddress = findViewById(R.id.typeofaddress);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);

        // Records "U" or "R" for the rural/urban flag that is sent on registration; if no button
        // is ever checked, urbanrural stays null and validuUrbanRural blocks submission.
        typeofaddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton1) {
                    urbanrural = "U";
                    radioButton1.setChecked(true);
                } else if (checkedId == R.id.radioButton2) {
                    urbanrural = "R";
                    radioButton2.setChecked(true);
                }
            }
        });


        district_spinner = (Spinner) findViewById(R.id.district_spinner);
        arrayAdapter = new ArrayAdapter<District>(this, android.R.layout.simple_spinner_item, mDistrictList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        district_spinner.setAdapter(arrayAdapter);
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {

                String itemPosition = String.valueOf(district_spinner.getSelectedItemPosition() + 1);

                District mDistrictModel = (District) parent.getSelectedItem();
                // The District is taken from the adapter at the spinner's current position.
                // Because the adapter wraps mDistrictList, this is the same object the last
                // district load stored there.
                final District item = arrayAdapter.getItem(district_spinner.getSelectedItemPosition());

                // Every new district selection, including the placeholder whose code is "", sends
                // a block request for that code, and the result replaces mBlockList.
                Districtcode = item.getDistCode();
                if (!isNetworkAvailable()) {
                    // show message to the user
                    new SweetAlertDialog(EmployementExchangeRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Network Not Availiable...")
                            .setContentText("Something went wrong!")
                            .show();

                } else {
                    new GetBlockListTask(Districtcode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        block_spinner = (Spinner) findViewById(R.id.block_spinner);
        blockarrayAdapter = new ArrayAdapter<Block>(this, android.R.layout.simple_spinner_item, mBlockList);
        blockarrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        block_spinner.setAdapter(blockarrayAdapter);
        block_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {

                String itemPosition = String.valueOf(block_spinner.getSelectedItemPosition() + 1);

                // Blockcode tracks the block the user picks; GetBlockListTask also sets it again
                // after a reload, because a reload does not fire this listener.
                final Block mDistrictModel = blockarrayAdapter.getItem(block_spinner.getSelectedItemPosition());
                Blockcode = mDistrictModel.getBlock_code();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        addresslbl = findViewById(R.id.addresslbl);
        addresslbl.setHint(addresslbl.getHint() + "*");
        addressoflocality = findViewById(R.id.addressoflocality);

        pincodelbl = findViewById(R.id.pincodelbl);
        pincodelbl.setHint(pincodelbl.getHint() + "*");
        pincode_edt = findViewById(R.id.pincode_edt);

        mobilelbl = findViewById(R.id.mobilelbl);
        mobilelbl.setHint(mobilelbl.getHint() + "*");
        mobile_edt = findViewById(R.id.mobile_edt);

        category_spinner = (Spinner) findViewById(R.id.category_spinner);
        castearrayAdapter = new ArrayAdapter<GetCaste>(this, android.R.layout.simple_spinner_item, mCasteList);
        castearrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        category_spinner.setAdapter(castearrayAdapter);
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
                // castecode is the id of the chosen category; the placeholder row has id "".
                final GetCaste item = castearrayAdapter.getItem(category_spinner.getSelectedItemPosition());
                castecode = item.getCasteId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        Academic_spinner = findViewById(R.id.Academic_spinner);
        final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, AcadmicList);
        Academic_spinner.setAdapter(adapter1);
        Academic_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String Academic_type = String.valueOf(Academic_spinner.getText());
                // Stores the label itself, so class numbers such as "10" and "Graduation" are sent
                // as text.
                Academic_name = String.valueOf(Academic_spinner.getText());


            }
        });

        Professional_spinner = findViewById(R.id.Professional_spinner);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ProfessionalList);
        Professional_spinner.setAdapter(adapter);
        Professional_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String spinnertaxSetType = String.valueOf(Professional_spinner.getText());
                // Stores "ITI" or "Polytechnic" as text, or the prompt text if that entry is
                // picked.
                Professional_name = String.valueOf(Professional_spinner.getText());
            }
        });

        skill_spinner = findViewById(R.id.skill_spinner);
        otherlbl = findViewById(R.id.otherlbl);
        otherlbl.setHint(otherlbl.getHint() + "*");
        otherskillname = (EditText) findViewById(R.id.othername);
        final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, SkillList);
        skill_spinner.setAdapter(adapter2);
        skill_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Known schemes are sent as numeric codes "1" to "4"; "Other" also shows the
                // free-text name field, which the submit handler sends in place of the code.
                String Skill_type = String.valueOf(skill_spinner.getText());
                skill_name = String.valueOf(skill_spinner.getText());
                if (String.valueOf(skill_spinner.getText()).equals("MMKVY")) {
                    skill_name = "1";
                    otherlbl.setVisibility(View.GONE);
                    openschemecourselbl.setVisibility(View.VISIBLE);
                    schemeopenyear.setVisibility(View.VISIBLE);
                } else if (String.valueOf(skill_spinner.getText()).equals("PMKVY-CSSM/CSCM")) {
                    skill_name = "2";
                    otherlbl.setVisibility(View.GONE);
                    openschemecourselbl.setVisibility(View.VISIBLE);
                    schemeopenyear.setVisibility(View.VISIBLE);

                } else if (String.valueOf(skill_spinner.getText()).equals("DDU-GKY")) {
                    skill_name = "3";
                    otherlbl.setVisibility(View.GONE);
                    openschemecourselbl.setVisibility(View.VISIBLE);
                    schemeopenyear.setVisibility(View.VISIBLE);

                } else if (String.valueOf(skill_spinner.getText()).equals("Other")) {
                    skill_name = "4";
                    otherlbl.setVisibility(View.VISIBLE);
                    openschemecourselbl.setVisibility(View.VISIBLE);
                    schemeopenyear.setVisibility(View.VISIBLE);

                } else {
                    // Any other label, which in this list can only be the prompt, hides the scheme
                    // detail rows and leaves skill_name as the raw label text.
                    otherlbl.setVisibility(View.GONE);
                    openschemecourselbl.setVisibility(View.GONE);
                    schemeopenyear.setVisibility(View.GONE);
                }

            }
        });

        Tradejobrolelbl = findViewById(R.id.Tradejobrolelbl);
        Tradejobrolelbl.setHint(Tradejobrolelbl.getHint() + "*");
        tradejob_edt = findViewById(R.id.tradejob_edt);


        Year_spinner = findViewById(R.id.Year_spinner);
        final ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, yearList);
        Year_spinner.setAdapter(adapter4);
        Year_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String spinnertaxSetType = String.valueOf(Year_spinner.getText());
                // The chosen year is stored as text, for example "2015"; it is sent as the scheme
                // pursuing year.
                Year_name = String.valueOf(Year_spinner.getText());
            }
        });

        submit_btn = findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read from the fields on every press, so edits made after a failed
                // validation are picked up on the next press.
                String fname = user_edt.getText().toString();
                String mname = middleuser_edt.getText().toString();
                lname = lastuser_edt.getText().toString();
                String fathername = fathername_edt.getText().toString();
                // These two fields must be set before the validators run, because validdobname
                // parses dateofbirth and validpincode measures pincode_user.
                dateofbirth = dob_edt.getText().toString();
                pincode_user = pincode_edt.getText().toString();

                String mobile_user = mobile_edt.getText().toString();
                String tradejob_user = tradejob_edt.getText().toString();
                String addressoflocality_user = addressoflocality.getText().toString();
                // For the "Other" scheme the typed scheme name is sent instead of a code
                if (String.valueOf(skill_spinner.getText()).equals("Other")) {
                    skill_name = otherskillname.getText().toString();
                }


                // Because || short-circuits, only the first failing check runs and sets its error
                // and focus. For example, with an empty first name and an empty mobile number,
                // only the first-name label shows an error.
                if (!validusername() || !validlastusername() || !validateGender() || !validfathername() || !validdobname() || !validuUrbanRural() || !validateDistrictname() || !validateBlockname() || !validlocalityname() || !validpincode() || !validateMobile() || !validateCategory()) {
                    new SweetAlertDialog(EmployementExchangeRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Please Fill Mandatory Field...")
                            .setContentText("")
                            .show();
                } else {
                    if (!isNetworkAvailable()) {
                        // show message to the user
                        new SweetAlertDialog(EmployementExchangeRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Network Not Availiable...")
                                .setContentText("Something went wrong!")
                                .show();

                    } else {
                        // Arguments follow the constructor's order, with address placed before
                        // district, and the task copies them so later edits to the form do not
                        // change the request in flight.
                        new App_InsertRegMessage(fname, mname, lname, dateofbirth, gender_name, address, Districtcode, Blockcode, addressoflocality_user, mobile_user, castecode, pincode_user, Academic_name, Professional_name, skill_name, tradejob_user, Year_name, fathername, urbanrural).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }


                }

            }
        });


        setDateTimeField();
    }

    /**
     * A null NetworkInfo means no active network; a connected network is required before any
     * request starts.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Requires one of the two radio buttons to be checked, and marks the label text view with an
     * error otherwise.
     */
    private boolean validuUrbanRural() {
        if (radioButton1.isChecked() || radioButton2.isChecked()) {
        } else {
            urbanrural_edt.setError(getString(R.string.err_msg_firstname));
            requestFocus(urbanrural_edt);
            return false;
        }
        return true;
    }

    /**
     * Input that is all whitespace counts as empty because the text is trimmed before the check; a
     * passing check clears any earlier error on the label.
     */
    private boolean validusername() {
        if (user_edt.getText().toString().trim().isEmpty()) {
            namelbl.setError(getString(R.string.err_msg_firstname));
            requestFocus(namelbl);
            return false;
        } else {
            namelbl.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validlastusername() {
        if (lastuser_edt.getText().toString().trim().isEmpty()) {
            lastnamelbl.setError(getString(R.string.err_msg_lastname));
            requestFocus(lastnamelbl);
            return false;
        } else {
            lastnamelbl.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Rejects both a null gender_name, meaning the drop-down was never used, and the prompt text
     * stored when the prompt entry is picked.
     */
    private boolean validateGender() {
        if (gender_name != null && !gender_name.equals("Type of Gender")) {
        } else {
            gender_spinner.setError(getString(R.string.err_msg_gender));
            requestFocus(gender_spinner);
            return false;
        }
        return true;
    }

    private boolean validfathername() {
        if (fathername_edt.getText().toString().trim().isEmpty()) {
            fathernamelbl.setError(getString(R.string.err_msg_fathername));
            requestFocus(fathernamelbl);
            return false;
        } else {
            fathernamelbl.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The birth date must be present and must not be later than today. Both dates are parsed with
     * the same pattern, so the comparison is between midnight values; for example, a pick of
     * tomorrow fails, while today passes.
     */
    private boolean validdobname() {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (dob_edt.getText().toString().trim().isEmpty()) {
                doblbl.setError(getString(R.string.err_msg_dob));
                requestFocus(doblbl);
                return false;

            } else if (dateFormat.parse(dateofbirth).after(dateFormat.parse(currentDate))) {
                doblbl.setError(getString(R.string.err_msg_dob));
                requestFocus(doblbl);
                return false;
            } else {
                doblbl.setErrorEnabled(false);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * A null selection means the district list is still empty. Otherwise the selected item's
     * string form is compared with the placeholder label that the district load puts first.
     */
    private boolean validateDistrictname() {
        if (district_spinner.getSelectedItem() == null) {
            requestFocus(district_spinner);
            return false;
        }
        String valdistrictname = district_spinner.getSelectedItem().toString().trim();
        if (valdistrictname.equals("Select District")) {
            ((TextView) district_spinner.getSelectedView()).setError("Error message");
            requestFocus(district_spinner);
            return false;
        }

        return true;
    }

    /**
     * Follows the same rule as the district check, using the "Select Block" placeholder that each
     * block load puts first.
     */
    private boolean validateBlockname() {
        if (block_spinner.getSelectedItem() == null) {
            requestFocus(block_spinner);
            return false;
        }
        String valblockname = block_spinner.getSelectedItem().toString().trim();
        if (valblockname.equals("Select Block")) {
            ((TextView) block_spinner.getSelectedView()).setError("Error message");
            requestFocus(block_spinner);
            return false;
        }

        return true;
    }

    private boolean validlocalityname() {
        if (addressoflocality.getText().toString().trim().isEmpty()) {
            addresslbl.setError(getString(R.string.err_msg_localcity));
            requestFocus(addresslbl);
            return false;
        } else {
            addresslbl.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Requires at least six characters of pincode; for example, "11001" fails and "110001" passes.
     * No upper limit or digit check is applied here.
     */
    private boolean validpincode() {
        String validpincodenumber = pincode_edt.getText().toString();
        if (pincode_edt.getText().toString().trim().isEmpty() || pincode_user.length() < 6) {
            pincodelbl.setError(getString(R.string.err_msg_pincode));
            requestFocus(pincodelbl);
            return false;
        } else {
            pincodelbl.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The trimmed number must be 10 characters or fewer and must match the platform phone pattern.
     * The untrimmed text must also be at least 10 characters long, so "9876543210" passes and
     * "98765" fails.
     */
    private boolean validateMobile() {
        String validmobilenumber = mobile_edt.getText().toString().trim();
        if (validmobilenumber.isEmpty() || !isValidMobile(validmobilenumber) || mobile_edt.getText().toString().toString().length() < 10 || validmobilenumber.length() > 10) {
            mobilelbl.setError(getString(R.string.err_msg_mobile));
            requestFocus(mobilelbl);
            return false;
        } else {
            mobilelbl.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Patterns.PHONE also accepts symbols such as + and -, so the length checks in validateMobile
     * carry the 10-character rule.
     */
    private static boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Compares the selected category's text with the "Select Category" placeholder that
     * GetCategoryListTask adds first.
     */
    private boolean validateCategory() {
        String valcategoryname = category_spinner.getSelectedItem().toString().trim();
        if (valcategoryname.equals("Select Category")) {
            ((TextView) category_spinner.getSelectedView()).setError("Error message");
            requestFocus(category_spinner);
            return false;
        }

        return true;
    }

    /**
     * The soft keyboard is asked for only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The picker opens on today's date. Its month is zero-based, like Calendar's, so it is passed
     * to Calendar.set unchanged, and the result is written as yyyy-MM-dd.
     */
    private void setDateTimeField() {
        dob_edt.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                dob_edt.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Runs on every start, including a return from another screen, so the district and category
     * lists are fetched again each time and replace the shared static lists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isNetworkAvailable()) {
            // show message to the user
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Network Not Availiable...")
                    .setContentText("Something went wrong!")
                    .show();

        } else {

            GetDistrictListTask task = new GetDistrictListTask();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            GetCategoryListTask castetask = new GetCategoryListTask();
            castetask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == dob_edt) {
            toDatePickerDialog.show();
        }

    }

    /**
     * The base context is passed through LocaleHelper, using the language LocaleHelper reports for
     * it, before the activity is attached to it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    /**
     * Fetches the district list on a worker thread and swaps it into the shared mDistrictList on
     * the main thread, so the adapter never sees a half-filled list.
     */
    private final class GetDistrictListTask extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        private final ArrayList<District> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog opens before the request starts and is closed in onPostExecute, unless
            // the activity has already been destroyed by then.
            mProgressDialog = ProgressDialog.show(EmployementExchangeRegistrationActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer result = 0;
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request mRequest = new Request.Builder()
                        .url("https://jobs-service.example/SkillExcWebService/excservice.asmx/GetDistrict")
                        .post(requestBody)
                        .build();

                Response mResponse = okHttpClient.newCall(mRequest).execute();
                String json = mResponse.body().string();
                // The reply must be a JSON array of objects with DistId and DistCode; if it is
                // anything else, parsing throws here before the placeholder is added, so loaded
                // stays empty.
                JSONArray mJsonArray = new JSONArray(json);

                // The placeholder is always the first entry, which is the label
                // validateDistrictname looks for.
                loaded.add(new District("", "Select District"));
                for (int i = 0; i < mJsonArray.length(); i++) {
                    loaded.add(new District(mJsonArray.getJSONObject(i).getString("DistId"),mJsonArray.getJSONObject(i).getString("DistCode")));
                }
                // Any HTTP status is returned as it is, so a non-200 reply that still parses as an
                // array also replaces the list.
                return result = mResponse.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                // 401 here stands for a parse failure and is not an HTTP status. It is still
                // non-null, so onPostExecute replaces the list with whatever was loaded, which may
                // be empty or partial.
                return 401;
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // After the activity is destroyed, its views and dialog are not touched.
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            // a service that could not be reached leaves the list as it was
            if (result != null) {
                mDistrictList.clear();
                mDistrictList.addAll(loaded);
            }
            arrayAdapter.notifyDataSetChanged();

        }

    }


    /**
     * Posts the district and block ids and builds a village list headed by a placeholder with id
     * "0", following the same result rules as the other list tasks.
     */
    private final class GetLocalityListTask extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        private final ArrayList<GetVillageOnBlockAndDistrictId> loaded = new ArrayList<>();
        private String distcode, blockcode;

        GetLocalityListTask(String distcode, String blockcode) {
            this.distcode = distcode;
            this.blockcode = blockcode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(EmployementExchangeRegistrationActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer result = 0;
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("distid", distcode)
                        .add("blockid", blockcode)
                        .build();

                Request mRequest = new Request.Builder()
                        .url("https://jobs-service.example/SkillExcWebService/excservice.asmx/GetVillageOnBlockAndDistrictId")
                        .post(requestBody)
                        .build();

                Response mResponse = okHttpClient.newCall(mRequest).execute();
                String json = mResponse.body().string();
                JSONArray mJsonArray = new JSONArray(json);

                loaded.add(new GetVillageOnBlockAndDistrictId("0", "Select City/Village"));
                for (int i = 0; i < mJsonArray.length(); i++) {
                    loaded.add(new GetVillageOnBlockAndDistrictId(mJsonArray.getJSONObject(i).getString("VillageId"), mJsonArray.getJSONObject(i).getString("VillageName")));
                }

                return result = mResponse.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return 401;
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            if (result != null) {
                mvillageList.clear();
                mvillageList.addAll(loaded);
            }
            villagearrayAdapter.notifyDataSetChanged();


        }

    }

    /**
     * Loads the blocks for one district id, which is captured when the task is built so later
     * district picks do not change this request.
     */
    private final class GetBlockListTask extends AsyncTask<Void, Void, Integer> {

        private final String Id;
        private ProgressDialog mProgressDialog;
        private final ArrayList<Block> loaded = new ArrayList<>();

        GetBlockListTask(String Id) {
            this.Id = Id;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(EmployementExchangeRegistrationActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer result = 0;
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("distid", Id)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request mRequest = new Request.Builder()
                        .url("https://jobs-service.example/SkillExcWebService/excservice.asmx/GetBlockOnDistrictId")
                        .post(requestBody)
                        .build();

                Response mResponse = okHttpClient.newCall(mRequest).execute();
                String json = mResponse.body().string();
                JSONArray mJsonArray = new JSONArray(json);
                // The placeholder gets id "0" and is always the first entry, which is the label
                // validateBlockname checks for.
                loaded.add(new Block("0", "Select Block"));
                for (int i = 0; i < mJsonArray.length(); i++) {

                    loaded.add(new Block(mJsonArray.getJSONObject(i).getString("BlockId"), mJsonArray.getJSONObject(i).getString("BlockName")));

                }
                return result = mResponse.code();
            } catch (IOException e) {
                // A null result leaves mBlockList unchanged, so the blocks of the previous
                // district stay on screen.
                return null;
            } catch (JSONException e) {
                return 401;
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            if (result != null) {
                mBlockList.clear();
                mBlockList.addAll(loaded);
            }
            blockarrayAdapter.notifyDataSetChanged();
            // the spinner keeps its position for the new district's blocks and calls no onItemSelected then
            int position = block_spinner.getSelectedItemPosition();
            // Bounds check for a new list shorter than the old position. For example, with
            // position 4 and a new list of 3 entries, Blockcode keeps its old value.
            if (position >= 0 && position < mBlockList.size()) {
                Blockcode = mBlockList.get(position).getBlock_code();
            }

        }

    }


    /**
     * Loads the caste categories into mCasteList, with the same placeholder, swap and result rules
     * as the district task.
     */
    private final class GetCategoryListTask extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        private final ArrayList<GetCaste> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(EmployementExchangeRegistrationActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer result = 0;
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request mRequest = new Request.Builder()
                        .url("https://jobs-service.example/SkillExcWebService/excservice.asmx/GetCaste")
                        .post(requestBody)
                        .build();

                Response mResponse = okHttpClient.newCall(mRequest).execute();
                String json = mResponse.body().string();
                JSONArray mJsonArray = new JSONArray(json);
                // The placeholder id is "", which becomes castecode if the placeholder is ever
                // selected.
                loaded.add(new GetCaste("", "Select Category"));
                for (int i = 0; i < mJsonArray.length(); i++) {
                    loaded.add(new GetCaste(mJsonArray.getJSONObject(i).getString("CasteId"), mJsonArray.getJSONObject(i).getString("CasteName")));
                }
                return result = mResponse.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return 401;
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            if (result != null) {
                mCasteList.clear();
                mCasteList.addAll(loaded);
            }
            castearrayAdapter.notifyDataSetChanged();


        }

    }

    /**
     * Posts the collected registration fields and shows the outcome. The reply is parsed on the
     * worker thread into mExchangeRegModel and read back in onPostExecute.
     */
    private final class App_InsertRegMessage extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        /**
         * Snapshot of the form values taken at submit time; each form key below maps to one of
         * these fields.
         */
        private String fname, mname, lname, dob, sex, district, block, locality, mobileno, caste, pincode, highestacademicqual, highestprofqual, schemename, schemetrade, schemepersuingyear, fathername, ApplyStatus, address, urbanrural;

        App_InsertRegMessage(String fname, String mname, String lname, String dob, String sex,
                             String address, String district, String block, String locality,
                             String mobileno, String caste, String pincode, String highestacademicqual,
                             String highestprofqual, String schemename, String schemetrade,
                             String schemepersuingyear, String fathername, String urbanrural) {

            this.fname = fname;
            this.mname = mname;
            this.lname = lname;
            this.dob = dob;
            this.sex = sex;
            this.district = district;
            this.block = block;
            this.locality = locality;
            this.mobileno = mobileno;
            this.caste = caste;
            this.pincode = pincode;
            this.highestacademicqual = highestacademicqual;
            this.highestprofqual = highestprofqual;
            this.schemename = schemename;
            this.schemetrade = schemetrade;
            this.schemepersuingyear = schemepersuingyear;
            this.address = address;
            this.fathername = fathername;
            this.urbanrural = urbanrural;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(EmployementExchangeRegistrationActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer result = 0;
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                // The surname is sent under "sname", and the locality text under "address1".
                RequestBody mRequestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("fname", fname)
                        .add("mname", mname)
                        .add("sname", lname)
                        .add("dob", dob)
                        .add("sex", sex)
                        .add("district", district)
                        .add("block", block)
                        .add("address1", locality)
                        .add("mobileno", mobileno)
                        .add("caste", caste)
                        .add("highestacademicqual", highestacademicqual)
                        .add("highestprofqual", highestprofqual)
                        .add("schemename", schemename)
                        .add("schemetrade", schemetrade)
                        .add("schemepersuingyear", schemepersuingyear)
                        .add("fathername", fathername)
                        .add("ruralurban", urbanrural)
                        .add("pincode", pincode)
                        .build();

                Request mRequest = new Request.Builder()
                        .url("https://jobs-service.example/SkillExcWebService/excservice.asmx/RegisterCand")
                        .post(mRequestBody)
                        .build();

                Response mResponse = okHttpClient.newCall(mRequest).execute();
                // The body is parsed as a JSON object before the status is checked, so any
                // non-JSON body, whatever its status, ends in the 401 branch.
                JSONObject mJsonObject = new JSONObject(mResponse.body().string());

                mExchangeRegModel.clear();
                // Only a 200 reply is read for result, TempId and ExpiryDate. A missing key throws
                // JSONException, which also turns into 401.
                if (mResponse.code() == 200) {

                    mExchangeRegModel.add(new ExchangeRegModel(mJsonObject.getString("result"), mJsonObject.getString("TempId"), mJsonObject.getString("ExpiryDate")));

                }
                return result = mResponse.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return 401;
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (isDestroyed()) {
                return;
            }
            // A null result means the request itself failed with an I/O error.
            if (result == null) {
                Toast.makeText(EmployementExchangeRegistrationActivity.this, "messgae not send successfully", Toast.LENGTH_LONG).show();
            } else if (result == 200) {
                // A 200 result guarantees mExchangeRegModel holds one entry, because the list is
                // filled in the same 200 branch before the status is returned.
                if (mExchangeRegModel.get(0).getResult().equals("Success")) {

                    new SweetAlertDialog(EmployementExchangeRegistrationActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Your Temp Number " + mExchangeRegModel.get(0).getTempId())
                            .setContentText("Please Visit the nearest districts employment exchange  by the end of this date(*)" + mExchangeRegModel.get(0).getExpiryDate())
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent intent = new Intent(EmployementExchangeRegistrationActivity.this, com.elrotix.rojgarsangi.jobseeker.EmployerSearch.class);
                                    // NEW_TASK with CLEAR_TOP brings up the search screen and
                                    // removes any activities above an existing instance of it in
                                    // the task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            })
                            .show();

                } else {
                    new SweetAlertDialog(EmployementExchangeRegistrationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Registration Not   Successfully...")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else if (result == 401) {
                // Any status other than 200 or 401, or null, only closes the progress dialog
                // without a message to the user.
                Toast.makeText(EmployementExchangeRegistrationActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // The progress dialog is closed last, on every path that gets past the isDestroyed
            // check.
            mProgressDialog.dismiss();
        }
    }

}
