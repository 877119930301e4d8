/*
 * Shows a list of employers and vacancies fetched from a web service, and lets the user sort it or
 * narrow it with a filter panel. The fragment arguments choose the first load: a "Searchjobtype"
 * argument runs a free-text search, and a "Searchvlaue" argument runs a filtered search using the
 * other arguments. Each load runs in an AsyncTask that parses a JSON array off the main thread
 * into a task-local list, then swaps it into mAboutUsList in onPostExecute and refreshes the
 * RecyclerView. The filter panel loads districts, then the blocks of the chosen district, into
 * shared static lists behind two spinners. Its apply button sends the selected codes and values to
 * the same filtered search.
 */
package com.elrotix.rojgarsangi.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.RecyclerViewTouchListener;
import com.elrotix.rojgarsangi.employer.adapter.MyEmployerAdapter;
import com.elrotix.rojgarsangi.implement.OnListFirstItemVisibleListener;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.jobseeker.EmployerSearch;
import com.elrotix.rojgarsangi.jobseeker.USERLoginActivity;
import com.elrotix.rojgarsangi.jobseeker.emp_full_details;
import com.elrotix.rojgarsangi.model.Block;
import com.elrotix.rojgarsangi.model.District;
import com.elrotix.rojgarsangi.model.GetEmployerTop;
import com.elrotix.rojgarsangi.model.userList;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployerListFragment extends Fragment implements OnListFirstItemVisibleListener
{
    private static final String PAGER_TAG = "PagerActivity.PAGER_TAG";

    FragmentManager fragmentManager;
    /**
     * Static, so every instance of this fragment shares one stack; onCreateView replaces it with a
     * new empty stack, so it only holds fragments added through addFragment since the latest view
     * was created.
     */
    static Stack<Fragment> fragmentStack;
    private static final String FRAG_TAG = "single view fragment";
    FloatingActionMenu materialDesignFAM;
    FloatingActionButton floatingActionButton1, floatingActionButton2, floatingActionButton3;

    private RecyclerView recyclerView;
    PageAdapter PageAdapter;
    ViewPager viewPager;
    /**
     * Static and final: the district and block lists belong to the class, not to one fragment, and
     * keep their contents across fragment instances until a fetch task clears and refills them on
     * the main thread. The spinner adapters are built directly over these lists, so changes show
     * after notifyDataSetChanged.
     */
    public static final ArrayList<District> mDistrictList = new ArrayList<>();
    public static final ArrayList<Block> mBlockList = new ArrayList<>();
    public ArrayAdapter<District> arrayAdapter;
    public ArrayAdapter<Block> blockarrayAdapter;

    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The rows the adapter shows, and the list handed to the detail screen on a click. It is only
     * changed in place (sorted, cleared, refilled) and never reassigned, so it stays the same
     * instance that was given to MyEmployerAdapter.
     */
    private ArrayList<GetEmployerTop> mAboutUsList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    SharedPreferences sp;
    private ArrayList<String> msuggestionList;
    private ArrayList<String> mSuggestionEducationList;
    private ArrayList<String> mSuggestionExpirienceList;
    AutoCompleteTextView type_keywords;
    userList userlist;

    String alltypesearch,education="",experience="",employee_jobtype="",gender_type,employee_exp,employer_salary;

    private Menu menu;
    private LinearLayout child;
    Button expandableButton1;
    private ImageView sorting;
    private ImageView imagesortfiletr;
    private RelativeLayout parentlayout;
    private RelativeLayout filteroption;
    private LottieAnimationView animationView;


    private String sortoption;

    private Button vacancylow,vacancyhigh,explowtohigh,exphightolow,shortjobtype,shortshift;

    private String expirience_name="";
    private Spinner District_spinner,block_spinner;
    private MaterialBetterSpinner salary_spinner,jobtype_spinner;
    MaterialBetterSpinner expirience_spinner;
    private String Searchjobtype="";
    /**
     * Hold the codes of the selected district and block. They start empty, so a search sent before
     * any selection carries empty district and block fields.
     */
    String Districtcode="",Blockcode="";
    private EditText locality_cityedit;
    private TextView totalmatch;
    private Button applysearch_btn;
    private EditText qualification_spinner;
    private TextView empty;
/**
 * Index 0 of each array is a placeholder label shown before a choice. The job type listener turns
 * it into an empty string, and the apply button does the same for the experience and salary
 * placeholders.
 */
String[] jobTypeLIST = {
            "Select Job Type",
            "Full Time",
            "Part Time"
    };
    /**
     * The chosen entry is sent to the service as its text; for example picking "3" sends exp=3.
     */
    String[] ExpirienceLIST = {
            "Select Expirience",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10"
    };
    String[] SalaryLIST = {
            "Select Salary",
            "1000",
            "2000",
            "3000",
            "4000",
            "5000",
            "6000",
            "7000",
            "8000",
            "9000",
            "10000",
            "11000",
            "12000",
            "13000",
            "14000",
            "15000",
            "16000",
            "17000",
            "18000",
            "19000",
            "20000",
            "21000",
            "22000",
            "23000",
            "24000",
            "25000",
    };

    /**
     * Value picked in the filter panel's salary spinner; salaryamount below holds the value that
     * came in through the fragment arguments.
     */
    private String salary_amount="";
    TextView textHelp;


    public  EmployerListFragment() {
    }

    /**
     * Builds the fragment with its arguments in a Bundle, so they survive when the system
     * recreates the fragment. The stored keys are the ones onCreateView reads with getArguments().
     * For example newInstance(1, "Jobs", "x", null) stores someInt=1, someTitle="Jobs",
     * Searchvlaue="x", which makes onCreateView take the filtered-search branch.
     */
    public static EmployerListFragment newInstance(int someInt, String someTitle,String Searchvlaue,String alltypesearch) {
        EmployerListFragment myFragment = new EmployerListFragment();

        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        args.putString("Searchvlaue",Searchvlaue);
        args.putString("alltypesearch",null);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       // The suggestion lists are created here, before any view or task exists, because the load
       // tasks clear them without checking for null. sp is needed by the row click listener and
       // the options menu.
       msuggestionList = new ArrayList<>();
        mSuggestionEducationList=new ArrayList<>();
        mSuggestionExpirienceList=new ArrayList<>();
        sp= PreferenceManager.getDefaultSharedPreferences(getContext());



    }
    private String age_candidate;

    /**
     * Filter values taken from the fragment arguments in onCreateView and passed to the first
     * filtered search.
     */
    private String salaryamount;
    private TextView label;
    private String locality_city;
    private String block_city;
    private String District_name;
    private String qualification_name;
    Context context;
    RelativeLayout rlOverlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // Builds the view, wires the list, the sort panel, the filter panel and its spinners, then
        // starts the first load chosen by the arguments. The three areas parentlayout (list),
        // child (sort buttons) and filteroption (filter form) are switched by visibility, so only
        // one is shown at a time.
        View rootView = inflater.inflate(R.layout.fragment_employer_list, container, false);
        setHasOptionsMenu(true);
        // A new stack for each view creation, which also drops any fragments pushed for an earlier
        // view.
        fragmentStack = new Stack<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);
        animationView = (LottieAnimationView) rootView.findViewById(R.id.LottieAnimationViewId);
        parentlayout=(RelativeLayout) rootView.findViewById(R.id.parentlayout);
        child = (LinearLayout) rootView.findViewById(R.id.child);
        empty=(TextView)rootView.findViewById(R.id.empty);
       sorting = (ImageView) rootView.findViewById(R.id.sorting);
        imagesortfiletr=(ImageView)rootView.findViewById(R.id.imagesortfiletr);
        filteroption=(RelativeLayout)rootView.findViewById(R.id.filteroption) ;
            // A tap and a long press do the same thing. A logged-in candidate gets the detail
            // screen with the whole current list and the tapped index, so that screen can open at
            // that row. Anyone else is sent to the login screen.
            recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(getContext(),recyclerView, new RecyclerViewClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    // Reads the stored login flag each time, so a login or logout made elsewhere
                    // takes effect on the next tap without rebuilding the view.
                    if (sp.getBoolean("loggedInCandidate", false)) {
                        Intent intent = new Intent(getActivity(), emp_full_details.class);
                        intent.putExtra("EMPListExtra", mAboutUsList);
                        intent.putExtra("pagescrollpos", position);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getContext(), USERLoginActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onLongClick(View view, int position) {
                    if (sp.getBoolean("loggedInCandidate", false)) {
                        Intent intent = new Intent(getActivity(), emp_full_details.class);
                        intent.putExtra("EMPListExtra", mAboutUsList);
                        intent.putExtra("pagescrollpos", position);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getContext(), USERLoginActivity.class);


                        startActivity(intent);
                    }
                }
            }));

        // Opens the sort panel in place of the list and the filter form.
        sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                parentlayout.setVisibility(View.GONE);
                child.setVisibility(View.VISIBLE);
                filteroption.setVisibility(View.GONE);

            }
        });
        vacancylow=(Button)rootView.findViewById(R.id.cat1) ;
        vacancyhigh=(Button)rootView.findViewById(R.id.cat_5) ;
        explowtohigh=(Button)rootView.findViewById(R.id.cat_2) ;
        exphightolow=(Button)rootView.findViewById(R.id.cat3) ;
        shortjobtype=(Button)rootView.findViewById(R.id.cat_4) ;;
        shortshift=(Button)rootView.findViewById(R.id.cat_6);

        // Each sort button sorts mAboutUsList in place with a comparator from GetEmployerTop,
        // hides the sort panel, and calls notifyDataSetChanged so every visible row is redrawn in
        // the new order. mAdapter is assigned further down in this method, and the listener only
        // runs on a click, after that assignment.
        vacancylow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentlayout.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                Collections.sort(mAboutUsList, GetEmployerTop.vacancylowComparator);
                mAdapter.notifyDataSetChanged();

            }
        });
        vacancyhigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentlayout.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                Collections.sort(mAboutUsList, GetEmployerTop.vacancyHighComparator);
                mAdapter.notifyDataSetChanged();
            }
        });
        explowtohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentlayout.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                Collections.sort(mAboutUsList, GetEmployerTop.ExplowComparator);
                mAdapter.notifyDataSetChanged();


            }
        });
        exphightolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentlayout.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                Collections.sort(mAboutUsList, GetEmployerTop.exphighComparator);
                mAdapter.notifyDataSetChanged();


            }
        });
        shortjobtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentlayout.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                Collections.sort(mAboutUsList, GetEmployerTop.jobtypeComparator);
                mAdapter.notifyDataSetChanged();



            }
        });
        shortshift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentlayout.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                Collections.sort(mAboutUsList, GetEmployerTop.shiftComparator);
                mAdapter.notifyDataSetChanged();

            }
        });
        // Opens the filter form and fetches the district list each time it opens, so the district
        // spinner reflects the service at that moment.
        imagesortfiletr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                parentlayout.setVisibility(View.GONE);
                child.setVisibility(View.GONE);
                filteroption.setVisibility(View.VISIBLE);
                if (isNetworkAvailable()) {
                    new EmployerListFragment.GetDistrictListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (!isNetworkAvailable()) {
                    Toast.makeText(getContext(), "Network Not Available", Toast.LENGTH_SHORT).show();


                }


            }
        });
        locality_cityedit=(EditText)rootView.findViewById(R.id.locality_city);

        District_spinner=(Spinner)rootView.findViewById(R.id.District_spinner);

        // The adapter reads mDistrictList directly, so it shows whatever GetDistrictListTask last
        // loaded, or nothing before the first load.
        arrayAdapter = new ArrayAdapter<District>
                (getContext(), android.R.layout.simple_spinner_item, mDistrictList);

        arrayAdapter.setDropDownViewResource
                (android.R.layout.simple_dropdown_item_1line);
        District_spinner.setAdapter(arrayAdapter);
        District_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the district at the spinner's selected position and keeps its code. It
                // then fetches that district's blocks, which replaces the block spinner's
                // contents.
                String pos = String.valueOf(District_spinner.getSelectedItemPosition() + 1);
                District district = (District) parent.getSelectedItem();
                district = arrayAdapter.getItem(District_spinner.getSelectedItemPosition());
                Districtcode = district.getDistCode();
                if (isNetworkAvailable()) {
                    // Each selection starts a new block fetch with its own modal progress dialog.
                    new GetBlockListTask(Districtcode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (!isNetworkAvailable()) {
                    Toast.makeText(getContext(), "Network Not Available", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        block_spinner=(Spinner)rootView.findViewById(R.id.block_spinner);
        blockarrayAdapter = new ArrayAdapter<Block>
                (getContext(), android.R.layout.simple_spinner_item, mBlockList);

        blockarrayAdapter.setDropDownViewResource
                (android.R.layout.simple_dropdown_item_1line);
        block_spinner.setAdapter(blockarrayAdapter);
        // Keeps the code of the chosen block. The first block entry, "All", has an empty code, so
        // choosing it sends an empty block field.
        block_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String pos = String.valueOf(block_spinner.getSelectedItemPosition() + 1);
                Block block = blockarrayAdapter.getItem(block_spinner.getSelectedItemPosition());
                Blockcode = block.getBlock_code();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter jobTypeAdapter = new ArrayAdapter <String> (getContext(), android.R.layout.simple_dropdown_item_1line, jobTypeLIST);

        jobtype_spinner = (MaterialBetterSpinner)rootView.findViewById(R.id.jobtype_spinner);
        jobtype_spinner.setAdapter(jobTypeAdapter);
        // Keeps only the two real job types; any other text, such as the "Select Job Type"
        // placeholder, becomes an empty string so the field is sent blank.
        jobtype_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                employee_jobtype= String.valueOf(jobtype_spinner.getText());
                if(employee_jobtype.equals("Full Time"))
                {
                    employee_jobtype="Full Time";
                }else if(employee_jobtype.equals("Part Time"))
                {
                    employee_jobtype="Part Time";
                }else {
                    employee_jobtype="";
                }
            }
        });

        ArrayAdapter ExpirienceAdapter = new ArrayAdapter <String> (getContext(), android.R.layout.simple_dropdown_item_1line, ExpirienceLIST);

        expirience_spinner = (MaterialBetterSpinner)rootView.findViewById(R.id.expirience_spinner);
        expirience_spinner.setAdapter(ExpirienceAdapter);
        expirience_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw text is kept here, placeholder included; the apply button turns the
                // placeholder into an empty string.
                expirience_name= String.valueOf(expirience_spinner.getText());
            }
        });
        ArrayAdapter SalaryAdapter = new ArrayAdapter <String> (getContext(), android.R.layout.simple_dropdown_item_1line, SalaryLIST);

        salary_spinner = (MaterialBetterSpinner)rootView.findViewById(R.id.salary_spinner);
        salary_spinner.setAdapter(SalaryAdapter);
        salary_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salary_amount= String.valueOf(salary_spinner.getText());
            }
        });
       qualification_spinner=(EditText)rootView.findViewById(R.id.qualification_spinner);

        applysearch_btn=(Button)rootView.findViewById(R.id.applysearch_btn) ;
      // Turns the filter form into a search request and shows the list again. The order matters:
      // the placeholder values are cleared before the task is built, because the task copies its
      // arguments at construction. For example, with no salary picked, salary_amount is "" and
      // goes out as an empty field, and "Select Salary" also goes out as "".
      applysearch_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              parentlayout.setVisibility(View.VISIBLE);
              child.setVisibility(View.GONE);
              filteroption.setVisibility(View.GONE);
              // A district code of "00" is sent as empty.
              if (Districtcode.equals("00")) {

                  Districtcode = "";

              }
              if (expirience_name.equals("Select Expirience")) {
                  expirience_name = "";
              }
              if (salary_amount.equals("Select Salary")) {
                  salary_amount = "";

              }
             locality_city = locality_cityedit.getText().toString();
              qualification_name = qualification_spinner.getText().toString();
              // The locality and qualification boxes are read at the moment of the tap. Block and
              // district are sent as codes here, while the argument-driven search in this method
              // sends the values taken from the arguments.
              new EmployerListFragment.LoadSearchCandidateListTask(locality_city,Blockcode, Districtcode, employee_jobtype,expirience_name, salary_amount,qualification_name).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
          }
      });


        // Used by addFragment for its transactions.
        fragmentManager = getFragmentManager();

        // Created once for each view, over the same mAboutUsList the tasks and sort buttons
        // change; the tasks attach it to the RecyclerView in onPostExecute.
        mAdapter = new MyEmployerAdapter(getContext(), mAboutUsList);
        materialDesignFAM = (FloatingActionMenu) rootView.findViewById(R.id.material_design_android_floating_action_menu);
        floatingActionButton2 = (FloatingActionButton) rootView.findViewById(R.id.material_design_floating_action_menu_item2);
        floatingActionButton3 = (FloatingActionButton) rootView.findViewById(R.id.material_design_floating_action_menu_item3);

        floatingActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        floatingActionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // getArguments() must not be null here; newInstance always sets a Bundle.
        Bundle args = getArguments();
        if(getArguments().getString("Searchjobtype")!=null) {
              SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sp.edit();
            // The stored course name ends up equal to Searchjobtype after this block.
            // LoadSearchCandidateListTask reads it later and sends it as the "jobrole" field, so a
            // free-text search also narrows the filtered searches that follow it.
            editor.putString("can_coursename", "");
            editor.apply();
            Searchjobtype = args.getString("Searchjobtype");
            getActivity().setTitle(Searchjobtype);


            if (isNetworkAvailable()) {
                new LoadSearchAllTypeTask(Searchjobtype).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (!isNetworkAvailable()) {
                Toast.makeText(getContext(), "Network Not Available", Toast.LENGTH_SHORT).show();


            }

            SharedPreferences.Editor editor1 = sp.edit();
            editor1.putString("can_coursename", Searchjobtype);
            editor1.apply();
        }

        // Runs a filtered search from the arguments. Each missing key becomes an empty string, so
        // every form field is sent with a value and the task never gets null strings.
        if(getArguments().getString("Searchvlaue")!= null) {
            if (args.getString("locality_city") != null) {
                locality_city = args.getString("locality_city");
            } else {
                locality_city = "";
            }

            if (args.getString("block_city") != null) {
                block_city = args.getString("block_city");
            } else {
                block_city = "";
            }
            if (args.getString("District_name") != null) {
                District_name = args.getString("District_name");
            } else {
                District_name = "";
            }
            if (args.getString("employee_jobtype") != null) {
                employee_jobtype = args.getString("employee_jobtype");
            } else {
                employee_jobtype = "";
            }
           if (args.getString("expirience_name") != null) {
               expirience_name = args.getString("expirience_name");
            } else {
               expirience_name = "";
            }
            if (args.getString("salary_amount") != null) {
                salaryamount = args.getString("salary_amount");
            } else {
                salaryamount = "";
            }
            if (args.getString("qualification_name") != null) {
              qualification_name = args.getString("qualification_name");
            } else {
                qualification_name = "";
            }

            if (getArguments().getString("Searchvlaue") != null) {


                // Both branches may run when both arguments are present. Each task replaces
                // mAboutUsList when it finishes, so the one that finishes last decides what is
                // shown.
                if (isNetworkAvailable()) {
                    new LoadSearchCandidateListTask(locality_city,block_city, District_name,employee_jobtype, expirience_name,salaryamount,qualification_name).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (!isNetworkAvailable()) {
                    Toast.makeText(getContext(), "Network Not Available", Toast.LENGTH_SHORT).show();


                }
            }
        }
        return rootView;
    }
    /**
     * Requires the fragment to be attached, because it gets the system service through
     * getActivity(). It returns false when there is no active network, because
     * getActiveNetworkInfo() then returns null, and also when a network exists but is not yet
     * connected.
     */
    public boolean isNetworkAvailable() {
        Context applicationContext = this.getActivity();
        ConnectivityManager connectivityManager
                = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears first, so the items already in the menu, such as ones added by the host activity,
        // are replaced rather than doubled.
        menu.clear();
        inflater.inflate(R.menu.main, menu);

        // Show logout only when a candidate is logged in, login otherwise
        MenuItem logout = menu.findItem(R.id.actionlogout);
        MenuItem login=menu.findItem(R.id.Loginpage);
        boolean loggedIn = sp.getBoolean("loggedInCandidate", false);
        if (loggedIn) {
            logout.setVisible(true);
            login.setVisible(false);
        } else {
            logout.setVisible(false);
            login.setVisible(true);

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Loginpage) {
            Intent intent = new Intent(getContext(), USERLoginActivity.class);
            startActivity(intent);
            return false;
        }else if(id == R.id.actionlogout){
            SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sp.edit();
            // clear the stored candidate session
            editor.putBoolean("loggedInCandidate", false);
            editor.putString("can_rollnumber", "");
            editor.putString("can_name", "");
            editor.putString("can_gender", "");
            editor.putString("can_sector", "");
            editor.putString("can_jobrole", "");
            editor.putString("can_district", "");
            editor.putString("can_block", "");
            editor.putString("can_localcity", "");
            editor.putString("can_address", "");
            editor.putString("can_pincode", "");
            editor.putString("can_mobile", "");
            editor.putString("can_salaryexpected", "");
            editor.putString("can_Image", "");
            editor.putString("can_workanywhere", "");
            editor.putString("can_shift", "");
            editor.putString("can_employertype", "");
            editor.putString("can_istrainedplaced", "");
            editor.apply();

            // After logout, EmployerSearch is started on top of the current screen.
            Intent intent = new Intent(getContext(), EmployerSearch.class);
            startActivity(intent);
            return false;
        }

        return false;
    }

    protected void addFragment(Fragment fragment, String tag) {
        // Adds the fragment into the container view without removing what is there, then records
        // it on fragmentStack, so the stack order matches the order of the adds.
        fragmentManager
                .beginTransaction()
                .add(R.id.container, fragment, tag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

        // Add fragment to the stack
        fragmentStack.push(fragment);
    }
    /**
     * For example [A, B, C] becomes [C, A, B]: the last item is saved, each earlier item moves up
     * by one from the end down, and the saved item goes to index 0. A list of one item is left as
     * it is. An empty list gives index -1, and get(-1) throws IndexOutOfBoundsException. The
     * adapter is not notified here.
     */
    protected void showImageOptionDialog()
    {
        // Rotate the list right: move the last item to the front
        int index = mAboutUsList.size() - 1;
        GetEmployerTop list = mAboutUsList.get(index);
        for(int i=index;i>0;i--) {
            mAboutUsList.set(i, mAboutUsList.get(i - 1));
        }
        mAboutUsList.set(0, list);
    }


    @Override
    public void onStart() {
        super.onStart();



    }

    /**
     * Required by OnListFirstItemVisibleListener; the callback does nothing here.
     */
    @Override
    public void sendDataToFragmentOnFirstItemVisible(boolean fragmentShownFirstTime, int height)
    {
    }

    public void setActionBarHidden(String type)
    {
    }
    /**
     * Fetches trainee records and collects the distinct skill, education and experience values
     * into the three suggestion lists, keeping the order in which they first appear. For example,
     * rows with education "10th", "12th", "10th" give ["10th", "12th"]. The contains() checks scan
     * the whole list for each row.
     */
    private final class LoadCandidateListTask extends AsyncTask<Void, Void,Boolean> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            animationView.playAnimation();

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                OkHttpClient client = new OkHttpClient();
                RequestBody postData = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request request = new Request.Builder()

                        .url("https://employment-service.example/AppService/Service.asmx/App_GetRegtraineedetail_All")
                        .post(postData)
                        .build();

                Response response = client
                        .newCall(request)
                        .execute();
                String jsonString = response.body().string();

                // The body must be a JSON array. Any other body throws JSONException, which gives
                // false, and the suggestion lists may then be left partly filled.
                JSONArray jsonResultArray = new JSONArray(jsonString);
                msuggestionList.clear();
                mSuggestionEducationList.clear();
                mSuggestionExpirienceList.clear();
                for (int i = 0; i < jsonResultArray.length(); i++) {

                    JSONObject jsonobject = jsonResultArray.getJSONObject(i);

                    if (!msuggestionList.contains(jsonobject.getString("skillcertification"))) {
                        msuggestionList.add(jsonobject.getString("skillcertification"));
                    }
                    if (!mSuggestionEducationList.contains(jsonobject.getString("education"))) {
                        mSuggestionEducationList.add(jsonobject.getString("education"));
                    }
                    if (!mSuggestionExpirienceList.contains(jsonobject.getString("experience"))) {
                        mSuggestionExpirienceList.add(jsonobject.getString("experience"));
                    }

                }

                // The status code is checked only after the body has parsed, so a non-200 reply
                // with an array body still fills the suggestion lists but returns false.
                return response.code() == 200;
            } catch (IOException | JSONException e) {

                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
            // Empties the shown list whatever the result, so after this task the list shows no
            // rows.
            mAboutUsList.clear();

            recyclerView.setAdapter(mAdapter);
            recyclerView.getRecycledViewPool().clear();
            mAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Posts the filter values to the service and replaces the shown list with the employers
     * returned. The list stays unchanged when the request or parsing fails.
     */
    private final class LoadSearchCandidateListTask  extends AsyncTask<Void, Void,Boolean> {
        private String localcity,block,district,jobtype,Experience,coursename;
        private String salary,qualification_name;
        /**
         * Rows are collected here on the worker thread and copied into mAboutUsList only in
         * onPostExecute, on the main thread, so the list the adapter reads is never changed while
         * the RecyclerView may be drawing it.
         */
        private final ArrayList<GetEmployerTop> loaded = new ArrayList<>();

        LoadSearchCandidateListTask(String locality_city,String block_city, String District_name,String employee_jobtype,String expirience_name,String salaryamount,String qualification_name) {
            this.localcity=locality_city;
this.block=block_city;
            this.district=District_name;
            this.jobtype=employee_jobtype;
            this.Experience=expirience_name;
            this.salary=salaryamount;
            this.qualification_name=qualification_name;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            animationView.playAnimation();


        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                // Reads the stored course name on the worker thread, so the value saved by the
                // Searchjobtype branch of onCreateView is picked up here. This also reassigns the
                // fragment's sp field.
                sp = PreferenceManager.getDefaultSharedPreferences(getContext());
                coursename = sp.getString("can_coursename", "");
                OkHttpClient client = new OkHttpClient();
                // Each filter is sent as a form field even when empty; the service receives an
                // empty string rather than a missing field.
                RequestBody postData = new FormEncodingBuilder()
                        .add("localitycity", localcity)
                        .add("block", block)
                        .add("distname", district)
                        .add("jobtype", jobtype)
                        .add("jobrole", coursename)
                        .add("exp",Experience)
                        .add("salary",salary)
                        .add("Qulification",qualification_name)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request request = new Request.Builder()

                        .url("https://employment-service.example/AppService/Service.asmx/App_GetEmployerdetail_filter")
                        .post(postData)
                        .build();

                Response response = client
                        .newCall(request)
                        .execute();
                String jsonString = response.body().string();

                JSONArray jsonResultArray = new JSONArray(jsonString);

                for (int i = 0; i < jsonResultArray.length(); i++) {

                    JSONObject jsonobject = jsonResultArray.getJSONObject(i);
                    // "maxsalary" and "vacancyID" are optional and default to an empty string.
                    // Every other key is read with getString or getInt, which throw JSONException
                    // when the key is missing, so one incomplete row makes the whole load fail.
                    String maxsalary = "";
                    String vacancyId="";
                    if (jsonobject.has("maxsalary"))
                        maxsalary = jsonobject.getString("maxsalary");
                    if (jsonobject.has("vacancyID"))
                        vacancyId = jsonobject.getString("vacancyID");

                    GetEmployerTop employerTop;
                    // "noofmanpower" and "exp1" are read as ints; org.json's getInt also accepts a
                    // numeric string such as "3", but a non-numeric value throws JSONException.
                    loaded.add(employerTop = new GetEmployerTop(jsonobject.getString("Name"), jsonobject.getString("address"),jsonobject.getString("Contactnumber"),jsonobject.getString("mobile"),jsonobject.getString("emailid"),jsonobject.getString("district"),jsonobject.getString("block"),jsonobject.getString("locality"),jsonobject.getString("employertype"),jsonobject.getString("jobrole"),jsonobject.getInt("noofmanpower"),jsonobject.getString("jobtype"),jsonobject.getString("education"),jsonobject.getString("Qualification"),jsonobject.getString("salary"),jsonobject.getString("gender"),jsonobject.getInt("exp1"),jsonobject.getString("shift1"),jsonobject.getString("message"),jsonobject.getString("Jobid"),jsonobject.getString("cname"),jsonobject.getString("rollnumber"),maxsalary,jsonobject.getString("cutoffdate"), vacancyId));

                }

                // An IOException or JSONException gives false, and onPostExecute then keeps the
                // previous list. Rows already added to loaded before the failure are discarded.
                return response.code() == 200;
            } catch (IOException | JSONException e) {

                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
            // Success replaces the whole list; a failure only shows a toast and leaves the earlier
            // rows. A successful reply with an empty array clears the list.
            if (isSuccess) {
                mAboutUsList.clear();
                mAboutUsList.addAll(loaded);
            } else {
                Toast.makeText(recyclerView.getContext(), "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }

            // The adapter is attached again, and clearing the recycled view pool makes rows be
            // created fresh instead of being reused from the pool.
            recyclerView.setAdapter(mAdapter);
            recyclerView.getRecycledViewPool().clear();
            mAdapter.notifyDataSetChanged();
            // An empty result hides the list and shows the empty-state text; any row shows the
            // list again. This check runs on the list after the update, so a failed load keeps
            // showing the earlier rows if there were any.
            if (mAboutUsList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);

            } else {
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }


    }
    /**
     * Runs a single free-text search and shows the result the same way as the filtered search:
     * parse into a task-local list, then swap it in on the main thread.
     */
    private final class LoadSearchAllTypeTask  extends AsyncTask<Void, Void,Boolean> {
        private String alltypeofsearch;
        private final ArrayList<GetEmployerTop> loaded = new ArrayList<>();


        LoadSearchAllTypeTask(String alltypesearch) {
            this.alltypeofsearch=alltypesearch;

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            animationView.playAnimation();


        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {


                OkHttpClient client = new OkHttpClient();
                RequestBody postData = new FormEncodingBuilder()
                        .add("search", alltypeofsearch)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request request = new Request.Builder()

                        .url("https://employment-service.example/AppService/Service.asmx/App_GetEmployerdetail_search")
                        .post(postData)
                        .build();

                Response response = client
                        .newCall(request)
                        .execute();
                String jsonString = response.body().string();

                JSONArray jsonResultArray = new JSONArray(jsonString);
                // These three lists are emptied here and not filled by this task.
                msuggestionList.clear();
                mSuggestionEducationList.clear();
                mSuggestionExpirienceList.clear();
                for (int i = 0; i < jsonResultArray.length(); i++) {

                    JSONObject jsonobject = jsonResultArray.getJSONObject(i);
                    String maxsalary = "";
                    String vacancyId="";
                    if (jsonobject.has("maxsalary"))
                        maxsalary = jsonobject.getString("maxsalary");
                    if (jsonobject.has("vacancyID"))
                        vacancyId = jsonobject.getString("vacancyID");

                    loaded.add(new GetEmployerTop(jsonobject.getString("Name"), jsonobject.getString("address"),jsonobject.getString("Contactnumber"),jsonobject.getString("mobile"),jsonobject.getString("emailid"),jsonobject.getString("district"),jsonobject.getString("block"),jsonobject.getString("locality"),jsonobject.getString("employertype"),jsonobject.getString("jobrole"),jsonobject.getInt("noofmanpower"),jsonobject.getString("jobtype"),jsonobject.getString("education"),jsonobject.getString("Qualification"),jsonobject.getString("salary"),jsonobject.getString("gender"),jsonobject.getInt("exp1"),jsonobject.getString("shift1"),jsonobject.getString("message"),jsonobject.getString("Jobid"),jsonobject.getString("cname"),jsonobject.getString("rollnumber"),maxsalary,jsonobject.getString("cutoffdate") ,vacancyId));



                }

                // The same failure rule as the filtered search: any IOException or JSONException,
                // including one missing required key in a single row, gives false and keeps the
                // earlier list.
                return response.code() == 200;
            } catch (IOException | JSONException e) {

                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
            // Success replaces the list, even with zero rows; failure keeps the earlier rows and
            // shows a toast.
            if (isSuccess) {
                mAboutUsList.clear();
                mAboutUsList.addAll(loaded);
            } else {
                Toast.makeText(recyclerView.getContext(), "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }

            recyclerView.setAdapter(mAdapter);
            recyclerView.getRecycledViewPool().clear();
            mAdapter.notifyDataSetChanged();
            if (mAboutUsList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);

            } else {
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }


    }


/**
 * Loads the blocks of one district into the shared mBlockList for the block spinner. The result
 * type separates three outcomes: an HTTP code after a good parse, null when the request fails, and
 * 401 when the body cannot be parsed.
 */
private final class GetBlockListTask extends AsyncTask<Void, Void, Integer> {

    private ProgressDialog mProgressDialog;
    private final String Id;
    private final ArrayList<Block> loaded = new ArrayList<>();
    GetBlockListTask(String Id){
        this.Id = Id;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A modal dialog shown on the main thread before the request. onPostExecute dismisses it
        // on every path.
        mProgressDialog = ProgressDialog.show(getContext(), null, "Please wait...");
    }

    @Override
    protected Integer doInBackground(Void... params) {

        try {
            OkHttpClient client = new OkHttpClient();
            // Id is the district code taken from the district spinner when this task is created.
            RequestBody postData = new FormEncodingBuilder()
                    .add("dist", Id)
                    .add("usertype", "2")
                    .add("datacss", getString(R.string.servicrapi_key))
                    .build();

            Request request = new Request.Builder()

                    .url("https://employment-service.example/AppService/Service.asmx/GetBlockdetails_Dist")
                    .post(postData)
                    .build();

            Response response = client
                    .newCall(request)
                    .execute();
            String jsonString = response.body().string();

            JSONArray blockResultArray = new JSONArray(jsonString);
            // Adds "All" with an empty code first, so it is always position 0 once the body has
            // parsed. If new JSONArray(...) fails, this line is never reached and loaded stays
            // empty.
            loaded.add(new Block("", "All"));
            for (int i = 0; i < blockResultArray.length(); i++) {
                loaded.add(new Block(blockResultArray.getJSONObject(i).getString("Block_Code"), blockResultArray.getJSONObject(i).getString("Block_Name")));
            }
            // Returns whatever status code came back, so a non-200 reply whose body still parses
            // as an array also counts as loaded.
            return response.code();
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            // 401 is used only to mean "body did not parse"; it is not taken from the response.
            return 401;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        mProgressDialog.dismiss();
        // a service that could not be reached leaves the list as it was
        if (result != null) {
            // Any non-null result replaces the list, including 401. For example, a parse failure
            // at the array itself leaves loaded empty and clears the spinner, while a failure at
            // the third block leaves "All" and the first two blocks.
            mBlockList.clear();
            mBlockList.addAll(loaded);
        }
        // The spinner reads mBlockList directly, so it only shows the new blocks after this
        // notification.
        blockarrayAdapter.notifyDataSetChanged();
        // the spinner keeps its position for the new district's blocks and calls no onItemSelected then
        int position = block_spinner.getSelectedItemPosition();
        // For example, with position 2 still selected and five new blocks, Blockcode becomes the
        // code of the third new block. If the position falls outside the new list, such as
        // position 7 with four blocks, Blockcode keeps its previous value.
        if (position >= 0 && position < mBlockList.size()) {
            Blockcode = mBlockList.get(position).getBlock_code();
        }
    }




}

/**
 * Loads all districts into the shared mDistrictList for the district spinner. It follows the same
 * result rules as the block fetch, but without an added "All" entry.
 */
private final class GetDistrictListTask extends AsyncTask<Void, Void, Integer> {

    private ProgressDialog mProgressDialog;
    private final ArrayList<District> loaded = new ArrayList<>();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog blocks the screen until the district reply is handled, whether the fetch
        // succeeds or fails.
        mProgressDialog = ProgressDialog.show(getContext(), null, "Please wait...");
    }

    @Override
    protected Integer doInBackground(Void... params) {

        try {
            OkHttpClient client = new OkHttpClient();
            RequestBody postData = new FormEncodingBuilder()
                    .add("datacss", getString(R.string.servicrapi_key))
                    .build();

            Request request = new Request.Builder()

                    .url("https://employment-service.example/AppService/Service.asmx/GetDistList")
                    .post(postData)
                    .build();

            Response response = client
                    .newCall(request)
                    .execute();
            String jsonString = response.body().string();

            JSONArray DistrictResultArray = new JSONArray(jsonString);

            for (int i = 0; i < DistrictResultArray.length(); i++) {
                // Each array element must have "dist_code" and "dist_nm"; a missing key throws
                // JSONException, and the rows read before it are still applied because the task
                // then returns 401.
                loaded.add(new District(DistrictResultArray.getJSONObject(i).getString("dist_code"), DistrictResultArray.getJSONObject(i).getString("dist_nm")));
            }
            // Any status code whose body parsed counts as a load, so onPostExecute replaces the
            // list.
            return response.code();
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            return 401;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        mProgressDialog.dismiss();
        // null means the request itself failed, and the old districts stay. Any other value
        // replaces them with loaded, which is empty if the body was not an array.
        if (result != null) {
            mDistrictList.clear();
            mDistrictList.addAll(loaded);
        }
        // Tells the district spinner to redraw from mDistrictList; its selection listener then
        // decides the district code and starts the block fetch.
        arrayAdapter.notifyDataSetChanged();
    }


}




}
