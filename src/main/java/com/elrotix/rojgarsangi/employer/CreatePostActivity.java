/*
 * Builds the employer's form for posting a new vacancy. The form has a job role field with
 * suggestions, checked against a fixed role map. It also has shift, gender and job type dropdowns,
 * text fields for education, experience, headcount and a salary range, and a closing date that can
 * only be filled from a date picker. Pressing Add runs the field validators in a fixed order,
 * stops at the first failure, and, if a network is connected, passes a snapshot of the values to
 * App_InsertPOST. That task posts them as a form on a background thread, then shows a success,
 * warning or error message on the UI thread. The pagetype extra is kept across recreation and
 * decides which screen a successful post returns to, while listeners and validators share the
 * chosen values through fields such as emp_jobrolename, shiftname, jobtypename and gendername.
 */
package com.elrotix.rojgarsangi.employer;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.SearchSuggestionAdapter;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the closing date field; the Add button and the three
 * dropdowns get their own anonymous listeners in onCreate, so the onClick below never sees them.
 */
public class CreatePostActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three dropdowns whose chosen labels are copied into shiftname, gendername and
     * jobtypename by item click listeners. Submission and validation read those string fields, not
     * the spinners, so a label only counts once an item has actually been clicked.
     */
    private MaterialBetterSpinner Gender_spinner, JobType_spinner, shift_spinner;
    /**
     * Entry 0 is a placeholder, not a shift. validateshift rejects it by exact string comparison,
     * so this text, including its double space, must stay identical in both places or the
     * placeholder would be accepted as a real shift.
     */
    String[] ShiftLIST = {"Select  Shift", "Day", "Night"};
    /**
     * "None" is a normal choice meaning no preference. No validator in the Add chain rejects it,
     * and the Add handler replaces it with an empty string before posting, so the service never
     * receives the word "None".
     */
    String[] GenderLIST = {"None", "Male", "Female", "Transgender"};
    /**
     * Entry 0 is a placeholder that validateJobType rejects by exact comparison, lower-case
     * "select" included; editing this text without editing the check would let the placeholder
     * through.
     */
    String[] JobLIST = {"select Job Type", "Full Time", "Part Time"};
    /**
     * Default shared preferences, read once in onCreate to get the employer's mobile number that
     * goes with each post.
     */
    SharedPreferences sp;
    /**
     * emp_jobrolename is written only after a successful role lookup and is the role text that
     * gets posted. closingdatevalidate is the date text captured at each Add press for
     * validateclosedate. gendername starts as "" so a post made without touching the gender
     * dropdown sends an empty gender. jobtypename and shiftname stay null until an item is picked,
     * and their validators treat null as nothing chosen.
     */
    private String emp_mobile, emp_jobrolename, closingdate, closingdatevalidate, gendername = "", autoselectionword, jobtypename, shiftname;
    /**
     * Chooses where a successful post leads. It comes from the "pagetype" extra or the saved
     * state; onPostExecute has a success dialog only for "1" and "2".
     */
    String pageType;
    /**
     * Text inputs read at submit time. closeingdate cannot be typed into and is filled only by the
     * date picker callback.
     */
    private EditText education_name, experience_edit, salaryoffer, closeingdate, noofmanpower_name, salaryoffermax;
    Calendar now = Calendar.getInstance();
    private RelativeLayout childlayout;
    private LinearLayout layout1;
    LinearLayout container;
    EditText textIn;
    Button buttonAdd;
    TextView info, reList;
    /**
     * Label wrappers for the text fields. onCreate appends "*" to their hints to mark them
     * required, and the validators show or clear their error text under the field rather than
     * using toasts.
     */
    private TextInputLayout inputtext_closeingdate_lbl, inputtext_education_lbl, inputtext_experience_lbl, inputtext_jobrole_lbl,
            inputtext_qualification_lbl, inputtext_noofmanpower1_lbl, inputtext_salaryoffered_lbl, inputtext_salaryoffered_maxlbl;
    /**
     * Fixed to Locale.US so the picked date is written with ASCII digits in the dd-MM-yyyy
     * pattern. validateclosedate parses that same pattern, and the same text is sent to the
     * service as CutoffDate.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Created once in setDateTimeField with the current day as its starting date; onClick shows
     * this same instance on every tap of the date field.
     */
    private DatePickerDialog toDatePickerDialog;
    private List<Object> callSMSList;
    private SearchSuggestionAdapter callSMSAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ImageView backtomainpage;
    String fruits[] = {"Aquaculture worker", "Basic Cultivation of cereal crops",
            "Basic Tractor Servicing",
            "Bio Fertilizer",
            "Cultivation of oil seed & pulses",
            "Cultivation of vegetables",
            "Dairy Farmer/ Entrepreneur",
            "Entrepreneurship Development in Agri Business",
            "Fruit Cultivation",
            "Gardener",
            "Gardeners",
            "Landscaping and Floriculture",
            "Medicinal Plant",
            "Mushroom Cultivation",
            "Organic Grower",
            "Preservation of Fruits & Vegetables",
            "Quality Seed Grower",
            "Repair & Maintenance of Irrigation equipment",
            "Repair& Maintenance of Spraying & Dusting equipment",
            "Repair, Maintenance & field operation of tillage equipment",
            "Seed Production",
            "Small poultry farmer",
            "Tractor operator",
            "Vermiculturing & Vermicomposting",
            "General Duty Attendant (GDA)",
            "General duty Attendant (GDA) – Supervisor",
            "Cow Boy",
            "Dairy Development Worker",
            "Dairy Farming",
            "Poultry Farming",
            "Sheep & Goat Rearing",
            "Vaccinator",
            "Basic Bee keeping Assistant",
            "Hand Embroiderer",
            "Self Employed Tailor",
            "Sewing Machine Operator",
            "Sewing Machine Operator-Knits",
            "Auto/Erickshaw Driver and Service Technician",
            "Automotive Service Technician (Two and Three Wheelers)",
            "Chauffeur / Taxi Driver",
            "Commercial Vehicle Driver Ievel 4",
            "Dealership Sales and Value Aadded Services Executive",
            "Dealership Telecaller Sales Executive",
            "Basic Automotive Servicing (2-3 wheelers)",
            "Basic Automotive Servicing (4 Wheelers)",
            "Basic Automotive Servicing 2 wheeler 3 wheeler",
            "Basic Automotive Servicing 4 wheeler",
            "Basic Car Servicing",
            "Bicycle and Tricycle repair",
            "Bicycle and Tricycle repair",
            "Driver cum Mechanic",
            "Driver cum Peon",
            "Driver HMV",
            "Repair & Overhauling of 2 wheelers & 3 wheeler",
            "Repair & Overhauling of 2 wheelers (motor cycle)",
            "Repair & Overhauling of 2 wheelers( moped)",
            "Repair & Overhauling of engine system",
            "Repair & Overhauling of engine systems (petrol/diesel)",
            "Bamboo Construction",
            "Bamboo Construction",
            "Bamboo Craft",
            "Bamboo Furniture Making",
            "Bamboo Handicraft",
            "Bamboo Handicraft & Furniture Making",
            "Bamboo Processing",
            "Primary Bamboo Processing",
            "Secondary processing of Bamboo",
            "Accounting",
            "Banking Associate",
            "Banking Sales Representative",
            "Mutual Fund Associate",
            "Assistant Beauty Therapist",
            "Assistant Hair Stylist",
            "Beauty Therapist",
            "Hair Stylist",
            "Basics of Beauty and Hair Dressing",
            "Beauty Therapist",
            "Beauty Therapy and Hair Styling level-1",
            "Beauty Therapy and Hair Styling level-2",
            "Bridal Make-up Artist",
            "Integrated Course in Hair, Skin and Make-Up",
            "Accounts Executive (Accounts Payable and Receivable)",
            "Junior Finance associate",
            "Junior Human Resource Associate",
            "Junior Marketing Associate",
            "Marketing Associate",
            "Small Office/ Home Office Coordinator",
            "CNC Operator - Turning",
            "Fitter - Fabrication",
            "Manual Metal Arc Welding/Shielded Metal Arc Weldine Welder",
            "Entrepreneurship & Export Management",
            "Hand tufted Carpet Manufacturing",
            "Spinning of Cotton Carpet yarn",
            "Safety & General Awareness in Chemical Industry",
            "Architectural and civil 2D drafting with autocad",
            "Assistant Bar Bender & Steel Fixer",
            "Assistant Bar Bender & Steel Fixer",
            "Assistant Electrician",
            "Assistant Mason",
            "Assistant Plumber",
            "Assistant Plumber",
            "Assistant Shuttering Carpenter & Scaffolder",
            "Assistant Shuttering Carpenter & Scaffolder",
            "Assistant Technician Dry Wall & False Ceiling",
            "Assistant Works Supervisor",
            "Bar- Bender",
            "Bar Bender",
            "Bar Bender and Steel Fixer",
            "Block Masonry Work",
            "Building Carpenter",
            "Construction Painter and Decorator",
            "Conventional shuttering carpenter",
            "Electrical Fitter",
            "Glass Fitter",
            "Hand Pump Technician",
            "Jumior Land Surveyor",
            "Junior Rural Road Layer",
            "Mason",
            "Mason General",
            "Mason Tiling",
            "Plumber",
            "Scaffolder",
            "Maintenance & Repairs of Backhoe Loader and front end Loader/Wheel",
            "Maintenance Mechanic Mining & Road Equipment",
            "Wheel Tractor Backhoe Loader Machine Operator",
            "Assistant Counselor",
            "Driver cum Courier",
            "Junior Clerk",
            "Marketing/Channel (Vendor/Franchise)/ Sales Executive",
            "Office Assistant",
            "Child Care taker",
            "Housekeeper cum cook",
            "Backhoe Loader Operator",
            "Armature Winding",
            "Basic Electrical Training",
            "CCTV Installation Technician",
            "Electrical Winder",
            "Electrician Domestic",
            "Electrician Transmission Line",
            "Field Technician - Other Home Appliances",
            "House Wiring",
            "Repair of Home Appliance",
            "Rewinding of AC/DC Motors",
            "Solar Panel InstallationTechnician",
            "TV Repair Technician",
            "Basic Electronics (Repair & Maintenance of Power supply, inverters and UPS)",
            "Installation & Maintenance of DTH System",
            "Repair & Maintenance of Cellular Phone",
            "Repair & Maintenance of Domestic Electronic Appliances",
            "Repair & Maintenance of Office Electronic Equipment",
            "Repair & maintenance of Personal electronic devices",
            "Repair & Maintenance of washing machine and microwave oven",
            "Repair & Maintenance PA & Audio Systems",
            "Repair & Maintenance Photocopier and Fax Machine",
            "ARC & MIG Welder",
            "Arc and Gas Welder",
            "Basic Sheet Metal Work",
            "Basic Welding (Arc)",
            "Basic Welding (Gas)",
            "CO2 Welder",
            "Fabrication Welding",
            "Gas Cutting",
            "Pipe Welder (TIG & MMAW)",
            "Pipe welding (TIG & ARC)",
            "Sheet Metal Worker (Panels, Cabins & Ducts)",
            "Welder (Repair & Maintenance)",
            "Accessories Designing",
            "Apparel Ornamentalist Grade I",
            "Assistant Fashion Sales & Showroom Representative",
            "Batik Printing Specialist",
            "Block Printer",
            "fashion design technology",
            "Home Furnishing",
            "Machine Ari",
            "Retail Sales Associates",
            "Software application in fashion design",
            "FMCG Sales Representative",
            "Assistant Fire Operator",
            "Fire and Rescue Operator",
            "Aquarium fabrication & Maintenance",
            "Breeding of Carps",
            "Breeding of Ornamental Fish",
            "Fish Feed preparation",
            "Baking Technician",
            "Jam, Jelly and Ketchup Processing Technician",
            "Pickle Making Technician",
            "Agro Based Products",
            "Baker & Confectioner",
            "Basic Food Preservation",
            "Food Packaging and Labelling",
            "Fruits & Vegetables Processing",
            "Manufacturing of RTE,RTC and RTS food products",
            "manufacturing of traditional foods and their indigenisation",
            "Processing of Spices & Condiments",
            "Rice Miling techniques",
            "RTE,RTC and RTS Food Products",
            "Technology of Cereals and Pulses Based products",
            "Carpenter Wooden Funiture",
            "Apparel Manufacturing Technology -Woven",
            "Apparel manufacturing technology-knits(foundation)",
            "Apparel pattern making Basic",
            "Data Entry Operator",
            "Garment Construction Techniques",
            "Garment Packer/ Ironer/ Fusing Technician",
            "Hand Embroider",
            "Industrial Sewing Machine Operator",
            "Jacket,Jodhpuri & Sherwani Making (with Drafting & Cutting)",
            "Machine Embroidery Operator",
            "Ornamentalist – Hand Work specialist- Applique",
            "Ornamentalist – Hand Work specialist-Combination of different skills",
            "Ornamentalist –Bead work for Garments",
            "Sampling Tailor",
            "Shirt,Kurta & Safari Making",
            "Tailor (Basic Sewing Operator)",
            "Tailor (Basic Sewing Operator)",
            "Tailor Children",
            "Tailor Ladies",
            "Zardosi Work",
            "Zig-Zag Machine Embroidery",
            "Advanced Metal Model making",
            "Gem Cutting Assistant",
            "Design Application With Glass Bangles",
            "Solar PV Installer - Civil",
            "Solar PV Installer (Suryamitra)",
            "Solar PV lnstallerElectrical",
            "Bamboo Basket Maker",
            "Bamboo Mat Weaver",
            "Hand Rolled Agarbatti Maker",
            "Manufacturing of Donnas and Plates",
            "Manufacturing of Envelopes",
            "Diet Assistant",
            "General Duty Assistant",
            "Home Health Aide",
            "Pharmacy Assistant",
            "Artificial Flower arrangement (free style) Maker",
            "Bridal Jewellery Set maker",
            "Kundan Jewellery Maker",
            "Basic Wooden Framework",
            "Silhouette Wall Decorative Craft maker",
            "Baker",
            "Cook (Continental)",
            "Cook (General)",
            "Cook (Indian Cuisine)",
            "Cook-Halwaie",
            "Food & beverages Service",
            "Front office cum receptionist",
            "Hospitality Assistant",
            "House Keeping-Room Boy",
            "Household Services (General)",
            "Housekeeper",
            "Basic Electricity and Industrial Wiring",
            "Electrician Industrial",
            "Accounts Assistant using Tally",
            "Animation and Multimedia Assistant",
            "Architectural & Civil 2D-Drafting with AutoCAD",
            "BPO- Non Voice",
            "BPO Non Voice business training",
            "BPO Voice",
            "Computer Fundamentals, MS-Office & Internet",
            "Computer Hardware",
            "Computer Hardware Assistant",
            "Computer Network Operator",
            "Computer Network Assistant",
            "Computer Networking",
            "Desk Top Publishing",
            "Domestic BPO",
            "DTP and Print Publishing Assistant",
            "Fundamentals of JAVA ™Programming Language- SL110",
            "Internet Kiosk Operators",
            "Internet Kiosk Operators",
            "Media Developer Assistant",
            "Print Publishing",
            "Tally",
            "Web Designing and Publishing Assistant",
            "Insurance Sales Advisor",
            "Insurance Sales Associate",
            "Senior Sales Person (life Insurance)",
            "Senior Sales Person (Non life Insurance)",
            "Fitter : Levelling , alignment, balancing",
            "CRM Domestic Non -Voice",
            "Domestic Data entry Ooerator",
            "Designer cum Maker Decorative items",
            "Designer cum Maker of Fabric Bags",
            "Jute braided Product Maker",
            "Plain Weaving on Frame Loom",
            "Spinning on new model Charkha",
            "Leather & Rexene Goods Maker",
            "Leather & Sports Goods Maker",
            "Leather Garments Maker",
            "Leather Goods Maker (Travels)",
            "Lab Technician/ Assistant -Life Sciences",
            "Consignment Booking Assistant",
            "Consignment Tracking Executive",
            "Documentation Assistant",
            "Assistant Storekeeper",
            "Store Attendant",
            "Digital Camera Photography",
            "Mass Communication",
            "Videography",
            "Make-up artist",
            "Advanced Yoga Therapist",
            "Assistant Diet Counsellor",
            "Basic of Anatomy & Physiology",
            "Bedside Assistant",
            "Dental Ceramic Technician",
            "Dental Hygiene Assistant",
            "Dialysis Assistant",
            "Dietician Assistant",
            "Dresser",
            "Health Care Multipurpose Worker",
            "Infection Control Assistant",
            "Laboratory Assistant",
            "Laboratory Technician",
            "Medical Record Technician",
            "Midwifery Assistant",
            "Naturotherapist- I",
            "Naturotherapist-I I",
            "Nursing Aides",
            "Operation Theatre (OT) Technician",
            "Optician",
            "Optometrist",
            "Pharmacy Assistant",
            "Radiology Technician",
            "Vaccination Technician",
            "Yoga Therapist",
            "Lac Culture",
            "Certificate in Child Care & food Planning",
            "Certificate in Community Nutrition & Health Education",
            "Metal Surface Painter",
            "Painter Assistant/helper",
            "Wall Painter",
            "Blow & Roto Moulding Machine Operations (BRMO)",
            "CNC lathe programming & operation for plastics industries (CNC-L)",
            "CNC milling programming & operation for plastics industries (CNC-M)",
            "Film Extrusion Machine Operations (FEMO)",
            "FRP Products Manufacturing Operations (FPMO)",
            "Injection Moulding Machine Operations (IMMO)",
            "maintenance of plastics processing machinery (MPPM)",
            "plastics mould manufacturing (PMM)",
            "Plastics Recycling Machine Operations(PRMO)",
            "Testing & quality for plastics materials & products (TQC)",
            "Plumber (General)",
            "Consumer Energy Meter Technician",
            "Distribution Lineman",
            "Basic Book Binding",
            "Basic for Printing Sector (Except Book Binding)",
            "Book Binder",
            "Printing Operator",
            "Screen printing",
            "CNC Milling",
            "CNC Turning",
            "Drafting (Mechanical)",
            "Milling",
            "Turning",
            "Basic Refrigeration & Air Conditioning",
            "Refrigeration/ Air Conditioning/ ventilation Mechanic ( electrical Control)",
            "Repair & maintenance of Air Conditioner",
            "Repair & maintenance of Coolers",
            "Repair & Maintenance of Refrigerators and Deep Freezers",
            "Repair and Maintenance of Central Air Conditioning Plant",
            "Repair and Maintenance of Refrigerator",
            "Repair and maintenance of Window and Split A.C",
            "Basics of Solar Electricity",
            "Manufacturing Assistant - Solar Hot Water system",
            "Solar electric System Installer & Service Provider",
            "Solar Hot Water syatem installer (Domestic system upto 2000L)- including servicing",
            "Retail Operations",
            "Sales Person ( Retail)",
            "Sales Person (Door to Door)",
            "Retail Sales Associate",
            "Retail Trainee Associate",
            "Event/Conference Security guard",
            "Industrial Security Guard",
            "Personal Security Guard",
            "Personal Security Guard & Industrial Security Guard",
            "Security Guard",
            "Security Guard(General)",
            "Security Guard(General) & Industrial Security Guard",
            "Unarmed Security Guard",
            "Chawki Rearer",
            "Late age silkworm rearing assistant",
            "Mulberry Garden Establisher",
            "Silk Garland Maker",
            "Silk Handicrafts Maker",
            "Soft Skills for Base Line Staff in Service sector",
            "Spoken English and Communication Skill",
            "Ayurveda Spa Therapist",
            "Spa Therapy Level-1",
            "Telecom DTH Installation Technician",
            "Customer Care Executive (Call Centre)",
            "Field Sales Executive-Telecom Plan and Services",
            "Handset Repair Engineer",
            "Telecom -ln-store promoter",
            "Two shaft Handloom Weaver",
            "Cocoon Cooking Operator",
            "Reeler",
            "Basic Handloom Weaving",
            "Pirn Winder",
            "Weaver – Dobby loom",
            "Weaver – Dobby loom",
            "Weaver",
            "Food and Beverage Service-Steward",
            "Housekeeping Attendant(Manual Cleaning)",
            "Multi-cuisine Cook",
            "Cutter & Fixer of Toys Parts (Soft Toy)",
            "Finisher & Painter ( Soft Toy)",
            "General Sewing m/c Operator ( Soft Toy)",
            "Packer ( Soft Toy)",
            "Pattern & Mould Maker ( Soft Toy)",
            "Stuffer &Willower ( Soft Toy)",
            "Driver cum Tour Guide",
            "Ticket Reservation Assistant",
            "Tour Agent and Travel Operator",
            "Tour Assistant",
            "Tour Guide for Domestic Tourist",
            "Tour Guide for International Tourist",
            "Tourism & Travel Executive"
    };
    /**
     * The job role entry field. It takes its suggestions from the jobroleData keys, and its text
     * is the key looked up both when it loses focus and in validatejobrole.
     */
    AutoCompleteTextView countryTextView;
    /**
     * Maps each accepted job role to the same text, so a get() works as a membership test and also
     * returns the exact string to post. A null result means the typed role is not accepted.
     */
    HashMap<String, String> jobroleData;

    /**
     * Wires the whole form in one pass: fills the role map, resolves pageType, reads the mobile
     * number, marks the required hints, sets up the read-only date field and the three dropdowns,
     * then attaches the Add handler and finally builds the date picker and the role suggestions.
     * The last two steps run after every view they touch has been looked up, because both
     * dereference fields assigned earlier in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_create_post);
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Looked up before the map is filled because setJobroleName at the end of this method
        // attaches the adapter and focus listener to this field.
        countryTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        // Accepted job roles; keys are offered as suggestions and checked on submit
        jobroleData = new HashMap<>();
        // Lookups are exact and case sensitive, so the spelling, spacing, capital letters and en
        // dash characters stored here are what the user must type or pick. Each key equals its
        // value, so the stored value is simply the accepted role text.
        jobroleData.put("Aquaculture worker", "Aquaculture worker");
        jobroleData.put("Basic Cultivation of cereal crops", "Basic Cultivation of cereal crops");
        jobroleData.put("Basic Tractor Servicing", "Basic Tractor Servicing");
        jobroleData.put("Bio Fertilizer", "Bio Fertilizer");
        jobroleData.put("Cultivation of oil seed & pulses", "Cultivation of oil seed & pulses");
        jobroleData.put("Cultivation of vegetables", "Cultivation of vegetables");
        jobroleData.put("Dairy Farmer/ Entrepreneur", "Dairy Farmer/ Entrepreneur");
        jobroleData.put("Entrepreneurship Development in Agri Business", "Entrepreneurship Development in Agri Business");
        jobroleData.put("Fruit Cultivation", "Fruit Cultivation");
        jobroleData.put("Gardener", "Gardener");
        jobroleData.put("Gardeners", "Gardeners");
        jobroleData.put("Landscaping and Floriculture", "Landscaping and Floriculture");
        jobroleData.put("Medicinal Plant", "Medicinal Plant");
        jobroleData.put("Mushroom Cultivation", "Mushroom Cultivation");
        jobroleData.put("Organic Grower", "Organic Grower");
        jobroleData.put("Preservation of Fruits & Vegetables", "Preservation of Fruits & Vegetables");
        jobroleData.put("Quality Seed Grower", "Quality Seed Grower");
        jobroleData.put("Repair & Maintenance of Irrigation equipment", "Repair & Maintenance of Irrigation equipment");
        jobroleData.put("Repair& Maintenance of Spraying & Dusting equipment", "Repair& Maintenance of Spraying & Dusting equipment");
        jobroleData.put("Repair, Maintenance & field operation of tillage equipment", "Repair, Maintenance & field operation of tillage equipment");
        jobroleData.put("Seed Production", "Seed Production");
        jobroleData.put("Small poultry farmer", "Small poultry farmer");
        jobroleData.put("Tractor operator", "Tractor operator");
        jobroleData.put("Vermiculturing & Vermicomposting", "Vermiculturing & Vermicomposting");
        jobroleData.put("General Duty Attendant (GDA)", "General Duty Attendant (GDA)");
        jobroleData.put("General duty Attendant (GDA) – Supervisor", "General duty Attendant (GDA) – Supervisor");
        jobroleData.put("Cow Boy", "Cow Boy");
        jobroleData.put("Dairy Development Worker", "Dairy Development Worker");
        jobroleData.put("Dairy Farming", "Dairy Farming");
        jobroleData.put("Poultry Farming", "Poultry Farming");
        jobroleData.put("Sheep & Goat Rearing", "Sheep & Goat Rearing");
        jobroleData.put("Vaccinator", "Vaccinator");
        jobroleData.put("Basic Bee keeping Assistant", "Basic Bee keeping Assistant");
        jobroleData.put("Hand Embroiderer", "Hand Embroiderer");
        jobroleData.put("Self Employed Tailor", "Self Employed Tailor");
        jobroleData.put("Sewing Machine Operator", "Sewing Machine Operator");
        jobroleData.put("Sewing Machine Operator-Knits", "Sewing Machine Operator-Knits");
        jobroleData.put("Auto/Erickshaw Driver and Service Technician", "Auto/Erickshaw Driver and Service Technician");
        jobroleData.put("Automotive Service Technician (Two and Three Wheelers)", "Automotive Service Technician (Two and Three Wheelers)");
        jobroleData.put("Chauffeur / Taxi Driver", "Chauffeur / Taxi Driver");
        jobroleData.put("Commercial Vehicle Driver Ievel 4", "Commercial Vehicle Driver Ievel 4");
        jobroleData.put("Dealership Sales and Value Aadded Services Executive", "Dealership Sales and Value Aadded Services Executive");
        jobroleData.put("Dealership Telecaller Sales Executive", "Dealership Telecaller Sales Executive");
        jobroleData.put("Basic Automotive Servicing (2-3 wheelers)", "Basic Automotive Servicing (2-3 wheelers)");
        jobroleData.put("Basic Automotive Servicing (4 Wheelers)", "Basic Automotive Servicing (4 Wheelers)");
        jobroleData.put("Basic Automotive Servicing 2 wheeler 3 wheeler", "Basic Automotive Servicing 2 wheeler 3 wheeler");
        jobroleData.put("Basic Automotive Servicing 4 wheeler", "Basic Automotive Servicing 4 wheeler");
        jobroleData.put("Basic Car Servicing", "Basic Car Servicing");
        // Keys appear once each in this map even where a role is listed twice in the string array
        // above it; the suggestion list is built from these keys, not from that array.
        jobroleData.put("Bicycle and Tricycle repair", "Bicycle and Tricycle repair");
        jobroleData.put("Driver cum Mechanic", "Driver cum Mechanic");
        jobroleData.put("Driver cum Peon", "Driver cum Peon");
        jobroleData.put("Driver HMV", "Driver HMV");
        jobroleData.put("Repair & Overhauling of 2 wheelers & 3 wheeler", "Repair & Overhauling of 2 wheelers & 3 wheeler");
        jobroleData.put("Repair & Overhauling of 2 wheelers (motor cycle)", "Repair & Overhauling of 2 wheelers (motor cycle)");
        jobroleData.put("Repair & Overhauling of 2 wheelers( moped)", "Repair & Overhauling of 2 wheelers( moped)");
        jobroleData.put("Repair & Overhauling of engine system", "Repair & Overhauling of engine system");
        jobroleData.put("Repair & Overhauling of engine systems (petrol/diesel)", "Repair & Overhauling of engine systems (petrol/diesel)");
        jobroleData.put("Bamboo Construction", "Bamboo Construction");
        jobroleData.put("Bamboo Craft", "Bamboo Craft");
        jobroleData.put("Bamboo Furniture Making", "Bamboo Furniture Making");
        jobroleData.put("Bamboo Handicraft", "Bamboo Handicraft");
        jobroleData.put("Bamboo Handicraft & Furniture Making", "Bamboo Handicraft & Furniture Making");
        jobroleData.put("Bamboo Processing", "Bamboo Processing");
        jobroleData.put("Primary Bamboo Processing", "Primary Bamboo Processing");
        jobroleData.put("Secondary processing of Bamboo", "Secondary processing of Bamboo");
        jobroleData.put("Accounting", "Accounting");
        jobroleData.put("Banking Associate", "Banking Associate");
        jobroleData.put("Banking Sales Representative", "Banking Sales Representative");
        jobroleData.put("Mutual Fund Associate", "Mutual Fund Associate");
        jobroleData.put("Assistant Beauty Therapist", "Assistant Beauty Therapist");
        jobroleData.put("Assistant Hair Stylist", "Assistant Hair Stylist");
        jobroleData.put("Beauty Therapist", "Beauty Therapist");
        jobroleData.put("Basics of Beauty and Hair Dressing", "Basics of Beauty and Hair Dressing");
        jobroleData.put("Beauty Therapy and Hair Styling level-1", "Beauty Therapy and Hair Styling level-1");
        jobroleData.put("Beauty Therapy and Hair Styling level-2", "Beauty Therapy and Hair Styling level-2");
        jobroleData.put("Bridal Make-up Artist", "Bridal Make-up Artist");
        jobroleData.put("Integrated Course in Hair, Skin and Make-Up", "Integrated Course in Hair, Skin and Make-Up");
        jobroleData.put("Accounts Executive (Accounts Payable and Receivable)", "Accounts Executive (Accounts Payable and Receivable)");
        jobroleData.put("Junior Finance associate", "Junior Finance associate");
        jobroleData.put("Junior Human Resource Associate", "Junior Human Resource Associate");
        jobroleData.put("Junior Marketing Associate", "Junior Marketing Associate");
        jobroleData.put("Marketing Associate", "Marketing Associate");
        jobroleData.put("Small Office/ Home Office Coordinator", "Small Office/ Home Office Coordinator");
        jobroleData.put("CNC Operator - Turning", "CNC Operator - Turning");
        jobroleData.put("Fitter - Fabrication", "Fitter - Fabrication");
        jobroleData.put("Manual Metal Arc Welding/Shielded Metal Arc Weldine Welder", "Manual Metal Arc Welding/Shielded Metal Arc Weldine Welder");
        jobroleData.put("Entrepreneurship & Export Management", "Entrepreneurship & Export Management");
        jobroleData.put("Hand tufted Carpet Manufacturing", "Hand tufted Carpet Manufacturing");
        jobroleData.put("Spinning of Cotton Carpet yarn", "Spinning of Cotton Carpet yarn");
        jobroleData.put("Safety & General Awareness in Chemical Industry", "Safety & General Awareness in Chemical Industry");
        jobroleData.put("Architectural and civil 2D drafting with autocad", "Architectural and civil 2D drafting with autocad");
        jobroleData.put("Assistant Bar Bender & Steel Fixer", "Assistant Bar Bender & Steel Fixer");
        jobroleData.put("Assistant Electrician", "Assistant Electrician");
        jobroleData.put("Assistant Mason", "Assistant Mason");
        jobroleData.put("Assistant Plumber", "Assistant Plumber");
        jobroleData.put("Assistant Shuttering Carpenter & Scaffolder", "Assistant Shuttering Carpenter & Scaffolder");
        jobroleData.put("Assistant Technician Dry Wall & False Ceiling", "Assistant Technician Dry Wall & False Ceiling");
        jobroleData.put("Assistant Works Supervisor", "Assistant Works Supervisor");
        jobroleData.put("Bar- Bender", "Bar- Bender");
        jobroleData.put("Bar Bender and Steel Fixer", "Bar Bender and Steel Fixer");
        jobroleData.put("Block Masonry Work", "Block Masonry Work");
        jobroleData.put("Building Carpenter", "Building Carpenter");
        jobroleData.put("Construction Painter and Decorator", "Construction Painter and Decorator");
        jobroleData.put("Conventional shuttering carpenter", "Conventional shuttering carpenter");
        jobroleData.put("Electrical Fitter", "Electrical Fitter");
        jobroleData.put("Glass Fitter", "Glass Fitter");
        jobroleData.put("Hand Pump Technician", "Hand Pump Technician");
        jobroleData.put("Jumior Land Surveyor", "Jumior Land Surveyor");
        jobroleData.put("Junior Rural Road Layer", "Junior Rural Road Layer");
        jobroleData.put("Mason", "Mason");
        jobroleData.put("Mason General", "Mason General");
        jobroleData.put("Mason Tiling", "Mason Tiling");
        jobroleData.put("Plumber", "Plumber");
        jobroleData.put("Scaffolder", "Scaffolder");
        jobroleData.put("Maintenance & Repairs of Backhoe Loader and front end Loader/Wheel", "Maintenance & Repairs of Backhoe Loader and front end Loader/Wheel");
        jobroleData.put("Maintenance Mechanic Mining & Road Equipment", "Maintenance Mechanic Mining & Road Equipment");
        jobroleData.put("Wheel Tractor Backhoe Loader Machine Operator", "Wheel Tractor Backhoe Loader Machine Operator");
        jobroleData.put("Assistant Counselor", "Assistant Counselor");
        jobroleData.put("Driver cum Courier", "Driver cum Courier");
        jobroleData.put("Junior Clerk", "Junior Clerk");
        jobroleData.put("Marketing/Channel (Vendor/Franchise)/ Sales Executive", "Marketing/Channel (Vendor/Franchise)/ Sales Executive");
        jobroleData.put("Office Assistant", "Office Assistant");
        jobroleData.put("Child Care taker", "Child Care taker");
        jobroleData.put("Housekeeper cum cook", "Housekeeper cum cook");
        jobroleData.put("Backhoe Loader Operator", "Backhoe Loader Operator");
        jobroleData.put("Armature Winding", "Armature Winding");
        jobroleData.put("Basic Electrical Training", "Basic Electrical Training");
        jobroleData.put("CCTV Installation Technician", "CCTV Installation Technician");
        jobroleData.put("Electrical Winder", "Electrical Winder");
        jobroleData.put("Electrician Domestic", "Electrician Domestic");
        jobroleData.put("Electrician Transmission Line", "Electrician Transmission Line");
        jobroleData.put("Field Technician - Other Home Appliances", "Field Technician - Other Home Appliances");
        jobroleData.put("House Wiring", "House Wiring");
        jobroleData.put("Repair of Home Appliance", "Repair of Home Appliance");
        jobroleData.put("Rewinding of AC/DC Motors", "Rewinding of AC/DC Motors");
        jobroleData.put("Solar Panel InstallationTechnician", "Solar Panel InstallationTechnician");
        jobroleData.put("TV Repair Technician", "TV Repair Technician");
        jobroleData.put("Basic Electronics (Repair & Maintenance of Power supply, inverters and UPS)", "Basic Electronics (Repair & Maintenance of Power supply, inverters and UPS)");
        jobroleData.put("Installation & Maintenance of DTH System", "Installation & Maintenance of DTH System");
        jobroleData.put("Repair & Maintenance of Cellular Phone", "Repair & Maintenance of Cellular Phone");
        jobroleData.put("Repair & Maintenance of Domestic Electronic Appliances", "Repair & Maintenance of Domestic Electronic Appliances");
        jobroleData.put("Repair & Maintenance of Office Electronic Equipment", "Repair & Maintenance of Office Electronic Equipment");
        jobroleData.put("Repair & maintenance of Personal electronic devices", "Repair & maintenance of Personal electronic devices");
        jobroleData.put("Repair & Maintenance of washing machine and microwave oven", "Repair & Maintenance of washing machine and microwave oven");
        jobroleData.put("Repair & Maintenance PA & Audio Systems", "Repair & Maintenance PA & Audio Systems");
        jobroleData.put("Repair & Maintenance Photocopier and Fax Machine", "Repair & Maintenance Photocopier and Fax Machine");
        jobroleData.put("ARC & MIG Welder", "ARC & MIG Welder");
        jobroleData.put("Arc and Gas Welder", "Arc and Gas Welder");
        jobroleData.put("Basic Sheet Metal Work", "Basic Sheet Metal Work");
        jobroleData.put("Basic Welding (Arc)", "Basic Welding (Arc)");
        jobroleData.put("Basic Welding (Gas)", "Basic Welding (Gas)");
        jobroleData.put("CO2 Welder", "CO2 Welder");
        jobroleData.put("Fabrication Welding", "Fabrication Welding");
        jobroleData.put("Gas Cutting", "Gas Cutting");
        jobroleData.put("Pipe Welder (TIG & MMAW)", "Pipe Welder (TIG & MMAW)");
        jobroleData.put("Pipe welding (TIG & ARC)", "Pipe welding (TIG & ARC)");
        jobroleData.put("Sheet Metal Worker (Panels, Cabins & Ducts)", "Sheet Metal Worker (Panels, Cabins & Ducts)");
        jobroleData.put("Welder (Repair & Maintenance)", "Welder (Repair & Maintenance)");
        jobroleData.put("Accessories Designing", "Accessories Designing");
        jobroleData.put("Apparel Ornamentalist Grade I", "Apparel Ornamentalist Grade I");
        jobroleData.put("Assistant Fashion Sales & Showroom Representative", "Assistant Fashion Sales & Showroom Representative");
        jobroleData.put("Batik Printing Specialist", "Batik Printing Specialist");
        jobroleData.put("Block Printer", "Block Printer");
        jobroleData.put("fashion design technology", "fashion design technology");
        jobroleData.put("Home Furnishing", "Home Furnishing");
        jobroleData.put("Machine Ari", "Machine Ari");
        jobroleData.put("Retail Sales Associates", "Retail Sales Associates");
        jobroleData.put("Software application in fashion design", "Software application in fashion design");
        jobroleData.put("FMCG Sales Representative", "FMCG Sales Representative");
        jobroleData.put("Assistant Fire Operator", "Assistant Fire Operator");
        jobroleData.put("Fire and Rescue Operator", "Fire and Rescue Operator");
        jobroleData.put("Aquarium fabrication & Maintenance", "Aquarium fabrication & Maintenance");
        jobroleData.put("Breeding of Carps", "Breeding of Carps");
        jobroleData.put("Breeding of Ornamental Fish", "Breeding of Ornamental Fish");
        jobroleData.put("Fish Feed preparation", "Fish Feed preparation");
        jobroleData.put("Baking Technician", "Baking Technician");
        jobroleData.put("Jam, Jelly and Ketchup Processing Technician", "Jam, Jelly and Ketchup Processing Technician");
        jobroleData.put("Pickle Making Technician", "Pickle Making Technician");
        jobroleData.put("Agro Based Products", "Agro Based Products");
        jobroleData.put("Baker & Confectioner", "Baker & Confectioner");
        jobroleData.put("Basic Food Preservation", "Basic Food Preservation");
        jobroleData.put("Food Packaging and Labelling", "Food Packaging and Labelling");
        jobroleData.put("Fruits & Vegetables Processing", "Fruits & Vegetables Processing");
        jobroleData.put("Manufacturing of RTE,RTC and RTS food products", "Manufacturing of RTE,RTC and RTS food products");
        jobroleData.put("manufacturing of traditional foods and their indigenisation", "manufacturing of traditional foods and their indigenisation");
        jobroleData.put("Processing of Spices & Condiments", "Processing of Spices & Condiments");
        jobroleData.put("Rice Miling techniques", "Rice Miling techniques");
        jobroleData.put("RTE,RTC and RTS Food Products", "RTE,RTC and RTS Food Products");
        jobroleData.put("Technology of Cereals and Pulses Based products", "Technology of Cereals and Pulses Based products");
        jobroleData.put("Carpenter Wooden Funiture", "Carpenter Wooden Funiture");
        jobroleData.put("Apparel Manufacturing Technology -Woven", "Apparel Manufacturing Technology -Woven");
        jobroleData.put("Apparel manufacturing technology-knits(foundation)", "Apparel manufacturing technology-knits(foundation)");
        jobroleData.put("Apparel pattern making Basic", "Apparel pattern making Basic");
        jobroleData.put("Data Entry Operator", "Data Entry Operator");
        jobroleData.put("Garment Construction Techniques", "Garment Construction Techniques");
        jobroleData.put("Garment Packer/ Ironer/ Fusing Technician", "Garment Packer/ Ironer/ Fusing Technician");
        jobroleData.put("Hand Embroider", "Hand Embroider");
        jobroleData.put("Industrial Sewing Machine Operator", "Industrial Sewing Machine Operator");
        jobroleData.put("Jacket,Jodhpuri & Sherwani Making (with Drafting & Cutting)", "Jacket,Jodhpuri & Sherwani Making (with Drafting & Cutting)");
        jobroleData.put("Machine Embroidery Operator", "Machine Embroidery Operator");
        jobroleData.put("Ornamentalist – Hand Work specialist- Applique", "Ornamentalist – Hand Work specialist- Applique");
        jobroleData.put("Ornamentalist – Hand Work specialist-Combination of different skills", "Ornamentalist – Hand Work specialist-Combination of different skills");
        jobroleData.put("Ornamentalist –Bead work for Garments", "Ornamentalist –Bead work for Garments");
        jobroleData.put("Sampling Tailor", "Sampling Tailor");
        jobroleData.put("Shirt,Kurta & Safari Making", "Shirt,Kurta & Safari Making");
        jobroleData.put("Tailor (Basic Sewing Operator)", "Tailor (Basic Sewing Operator)");
        jobroleData.put("Tailor Children", "Tailor Children");
        jobroleData.put("Tailor Ladies", "Tailor Ladies");
        jobroleData.put("Zardosi Work", "Zardosi Work");
        jobroleData.put("Zig-Zag Machine Embroidery", "Zig-Zag Machine Embroidery");
        jobroleData.put("Advanced Metal Model making", "Advanced Metal Model making");
        jobroleData.put("Gem Cutting Assistant", "Gem Cutting Assistant");
        jobroleData.put("Design Application With Glass Bangles", "Design Application With Glass Bangles");
        jobroleData.put("Solar PV Installer - Civil", "Solar PV Installer - Civil");
        jobroleData.put("Solar PV Installer (Suryamitra)", "Solar PV Installer (Suryamitra)");
        jobroleData.put("Solar PV lnstallerElectrical", "Solar PV lnstallerElectrical");
        jobroleData.put("Bamboo Basket Maker", "Bamboo Basket Maker");
        jobroleData.put("Bamboo Mat Weaver", "Bamboo Mat Weaver");
        jobroleData.put("Hand Rolled Agarbatti Maker", "Hand Rolled Agarbatti Maker");
        jobroleData.put("Manufacturing of Donnas and Plates", "Manufacturing of Donnas and Plates");
        jobroleData.put("Manufacturing of Envelopes", "Manufacturing of Envelopes");
        jobroleData.put("Diet Assistant", "Diet Assistant");
        jobroleData.put("General Duty Assistant", "General Duty Assistant");
        jobroleData.put("Home Health Aide", "Home Health Aide");
        // This key is put again further down; put on an existing key replaces the value, and since
        // the value is the same text, the map holds one entry and size() counts it once.
        jobroleData.put("Pharmacy Assistant", "Pharmacy Assistant");
        jobroleData.put("Artificial Flower arrangement (free style) Maker", "Artificial Flower arrangement (free style) Maker");
        jobroleData.put("Bridal Jewellery Set maker", "Bridal Jewellery Set maker");
        jobroleData.put("Kundan Jewellery Maker", "Kundan Jewellery Maker");
        jobroleData.put("Basic Wooden Framework", "Basic Wooden Framework");
        jobroleData.put("Silhouette Wall Decorative Craft maker", "Silhouette Wall Decorative Craft maker");
        jobroleData.put("Baker", "Baker");
        jobroleData.put("Cook (Continental)", "Cook (Continental)");
        jobroleData.put("Cook (General)", "Cook (General)");
        jobroleData.put("Cook (Indian Cuisine)", "Cook (Indian Cuisine)");
        jobroleData.put("Cook-Halwaie", "Cook-Halwaie");
        jobroleData.put("Food & beverages Service", "Food & beverages Service");
        jobroleData.put("Front office cum receptionist", "Front office cum receptionist");
        jobroleData.put("Hospitality Assistant", "Hospitality Assistant");
        jobroleData.put("House Keeping-Room Boy", "House Keeping-Room Boy");
        jobroleData.put("Household Services (General)", "Household Services (General)");
        jobroleData.put("Housekeeper", "Housekeeper");
        jobroleData.put("Basic Electricity and Industrial Wiring", "Basic Electricity and Industrial Wiring");
        jobroleData.put("Electrician Industrial", "Electrician Industrial");
        jobroleData.put("Accounts Assistant using Tally", "Accounts Assistant using Tally");
        jobroleData.put("Animation and Multimedia Assistant", "Animation and Multimedia Assistant");
        jobroleData.put("Architectural & Civil 2D-Drafting with AutoCAD", "Architectural & Civil 2D-Drafting with AutoCAD");
        jobroleData.put("BPO- Non Voice", "BPO- Non Voice");
        jobroleData.put("BPO Non Voice business training", "BPO Non Voice business training");
        jobroleData.put("BPO Voice", "BPO Voice");
        jobroleData.put("Computer Fundamentals, MS-Office & Internet", "Computer Fundamentals, MS-Office & Internet");
        jobroleData.put("Computer Hardware", "Computer Hardware");
        jobroleData.put("Computer Hardware Assistant", "Computer Hardware Assistant");
        jobroleData.put("Computer Network Assistant", "Computer Network Assistant");
        jobroleData.put("Computer Networking", "Computer Networking");
        jobroleData.put("Computer Network Operator", "Computer Network Operator");
        jobroleData.put("Desk Top Publishing", "Desk Top Publishing");
        jobroleData.put("Domestic BPO", "Domestic BPO");
        jobroleData.put("DTP and Print Publishing Assistant", "DTP and Print Publishing Assistant");
        jobroleData.put("Fundamentals of JAVA ™Programming Language- SL110", "Fundamentals of JAVA ™Programming Language- SL110");
        jobroleData.put("Internet Kiosk Operators", "Internet Kiosk Operators");
        jobroleData.put("Media Developer Assistant", "Media Developer Assistant");
        jobroleData.put("Print Publishing", "Print Publishing");
        jobroleData.put("Tally", "Tally");
        jobroleData.put("Web Designing and Publishing Assistant", "Web Designing and Publishing Assistant");
        jobroleData.put("Insurance Sales Advisor", "Insurance Sales Advisor");
        jobroleData.put("Insurance Sales Associate", "Insurance Sales Associate");
        jobroleData.put("Senior Sales Person (life Insurance)", "Senior Sales Person (life Insurance)");
        jobroleData.put("Senior Sales Person (Non life Insurance)", "Senior Sales Person (Non life Insurance)");
        jobroleData.put("Fitter : Levelling , alignment, balancing", "Fitter : Levelling , alignment, balancing");
        jobroleData.put("CRM Domestic Non -Voice", "CRM Domestic Non -Voice");
        jobroleData.put("Domestic Data entry Operator", "Domestic Data entry Operator");
        jobroleData.put("Designer cum Maker Decorative items", "Designer cum Maker Decorative items");
        jobroleData.put("Designer cum Maker of Fabric Bags", "Designer cum Maker of Fabric Bags");
        jobroleData.put("Jute braided Product Maker", "Jute braided Product Maker");
        jobroleData.put("Plain Weaving on Frame Loom", "Plain Weaving on Frame Loom");
        jobroleData.put("Spinning on new model Charkha", "Spinning on new model Charkha");
        jobroleData.put("Leather & Rexene Goods Maker", "Leather & Rexene Goods Maker");
        jobroleData.put("Leather & Sports Goods Maker", "Leather & Sports Goods Maker");
        jobroleData.put("Leather Garments Maker", "Leather Garments Maker");
        jobroleData.put("Leather Goods Maker (Travels)", "Leather Goods Maker (Travels)");
        jobroleData.put("Lab Technician/ Assistant -Life Sciences", "Lab Technician/ Assistant -Life Sciences");
        jobroleData.put("Consignment Booking Assistant", "Consignment Booking Assistant");
        jobroleData.put("Consignment Tracking Executive", "Consignment Tracking Executive");
        jobroleData.put("Documentation Assistant", "Documentation Assistant");
        jobroleData.put("Assistant Storekeeper", "Assistant Storekeeper");
        jobroleData.put("Store Attendant", "Store Attendant");
        jobroleData.put("Digital Camera Photography", "Digital Camera Photography");
        jobroleData.put("Mass Communication", "Mass Communication");
        jobroleData.put("Videography", "Videography");
        jobroleData.put("Make-up artist", "Make-up artist");
        jobroleData.put("Advanced Yoga Therapist", "Advanced Yoga Therapist");
        jobroleData.put("Assistant Diet Counsellor", "Assistant Diet Counsellor");
        jobroleData.put("Basic of Anatomy & Physiology", "Basic of Anatomy & Physiology");
        jobroleData.put("Bedside Assistant", "Bedside Assistant");
        jobroleData.put("Dental Ceramic Technician", "Dental Ceramic Technician");
        jobroleData.put("Dialysis Assistant", "Dialysis Assistant");
        jobroleData.put("Dietician Assistant", "Dietician Assistant");
        jobroleData.put("Dresser", "Dresser");
        jobroleData.put("Health Care Multipurpose Worker", "Health Care Multipurpose Worker");
        jobroleData.put("Infection Control Assistant", "Infection Control Assistant");
        jobroleData.put("Laboratory Assistant", "Laboratory Assistant");
        jobroleData.put("Laboratory Technician", "Laboratory Technician");
        jobroleData.put("Medical Record Technician", "Medical Record Technician");
        jobroleData.put("Midwifery Assistant", "Midwifery Assistant");
        jobroleData.put("Naturotherapist- I", "Naturotherapist- I");
        jobroleData.put("Naturotherapist-I I", "Naturotherapist-I I");
        jobroleData.put("Nursing Aides", "Nursing Aides");
        jobroleData.put("Operation Theatre (OT) Technician", "Operation Theatre (OT) Technician");
        jobroleData.put("Optician", "Optician");
        jobroleData.put("Optometrist", "Optometrist");
        // Second put of an existing key, which only overwrites the identical value; the suggestion
        // array sized with size() therefore has no duplicate entry for it.
        jobroleData.put("Pharmacy Assistant", "Pharmacy Assistant");
        jobroleData.put("Radiology Technician", "Radiology Technician");
        jobroleData.put("Vaccination Technician", "Vaccination Technician");
        jobroleData.put("Yoga Therapist", "Yoga Therapist");
        jobroleData.put("Lac Culture", "Lac Culture");
        jobroleData.put("Certificate in Child Care & food Planning", "Certificate in Child Care & food Planning");
        jobroleData.put("Certificate in Community Nutrition & Health Education", "Certificate in Community Nutrition & Health Education");
        jobroleData.put("Metal Surface Painter", "Metal Surface Painter");
        jobroleData.put("Painter Assistant/helper", "Painter Assistant/helper");
        jobroleData.put("Wall Painter", "Wall Painter");
        jobroleData.put("Blow & Roto Moulding Machine Operations (BRMO)", "Blow & Roto Moulding Machine Operations (BRMO)");
        jobroleData.put("CNC lathe programming & operation for plastics industries (CNC-L)", "CNC lathe programming & operation for plastics industries (CNC-L)");
        jobroleData.put("CNC milling programming & operation for plastics industries (CNC-M)", "CNC milling programming & operation for plastics industries (CNC-M)");
        jobroleData.put("Film Extrusion Machine Operations (FEMO)", "Film Extrusion Machine Operations (FEMO)");
        jobroleData.put("FRP Products Manufacturing Operations (FPMO)", "FRP Products Manufacturing Operations (FPMO)");
        jobroleData.put("Injection Moulding Machine Operations (IMMO)", "Injection Moulding Machine Operations (IMMO)");
        jobroleData.put("maintenance of plastics processing machinery (MPPM)", "maintenance of plastics processing machinery (MPPM)");
        jobroleData.put("plastics mould manufacturing (PMM)", "plastics mould manufacturing (PMM)");
        jobroleData.put("Plastics Recycling Machine Operations(PRMO)", "Plastics Recycling Machine Operations(PRMO)");
        jobroleData.put("Testing & quality for plastics materials & products (TQC)", "Testing & quality for plastics materials & products (TQC)");
        jobroleData.put("Plumber (General)", "Plumber (General)");
        jobroleData.put("Consumer Energy Meter Technician", "Consumer Energy Meter Technician");
        jobroleData.put("Distribution Lineman", "Distribution Lineman");
        jobroleData.put("Basic Book Binding", "Basic Book Binding");
        jobroleData.put("Basic for Printing Sector (Except Book Binding)", "Basic for Printing Sector (Except Book Binding)");
        jobroleData.put("Book Binder", "Book Binder");
        jobroleData.put("Printing Operator", "Printing Operator");
        jobroleData.put("Screen printing", "Screen printing");
        jobroleData.put("CNC Milling", "CNC Milling");
        jobroleData.put("CNC Turning", "CNC Turning");
        jobroleData.put("Drafting (Mechanical)", "Drafting (Mechanical)");
        jobroleData.put("Milling", "Milling");
        jobroleData.put("Turning", "Turning");
        jobroleData.put("Basic Refrigeration & Air Conditioning", "Basic Refrigeration & Air Conditioning");
        jobroleData.put("Refrigeration/ Air Conditioning/ ventilation Mechanic ( electrical Control)", "Refrigeration/ Air Conditioning/ ventilation Mechanic ( electrical Control)");
        jobroleData.put("Repair & maintenance of Air Conditioner", "Repair & maintenance of Air Conditioner");
        jobroleData.put("Repair & maintenance of Coolers", "Repair & maintenance of Coolers");
        jobroleData.put("Repair & Maintenance of Refrigerators and Deep Freezers", "Repair & Maintenance of Refrigerators and Deep Freezers");
        jobroleData.put("Repair and Maintenance of Central Air Conditioning Plant", "Repair and Maintenance of Central Air Conditioning Plant");
        jobroleData.put("Repair and Maintenance of Refrigerator", "Repair and Maintenance of Refrigerator");
        jobroleData.put("Repair and maintenance of Window and Split A.C", "Repair and maintenance of Window and Split A.C");
        jobroleData.put("Basics of Solar Electricity", "Basics of Solar Electricity");
        jobroleData.put("Manufacturing Assistant - Solar Hot Water system", "Manufacturing Assistant - Solar Hot Water system");
        jobroleData.put("Solar electric System Installer & Service Provider", "Solar electric System Installer & Service Provider");
        jobroleData.put("Solar Hot Water syatem installer (Domestic system upto 2000L)- including servicing", "Solar Hot Water syatem installer (Domestic system upto 2000L)- including servicing");
        jobroleData.put("Retail Operations", "Retail Operations");
        jobroleData.put("Sales Person ( Retail)", "Sales Person ( Retail)");
        jobroleData.put("Sales Person (Door to Door)", "Sales Person (Door to Door)");
        jobroleData.put("Retail Sales Associate", "Retail Sales Associate");
        jobroleData.put("Retail Trainee Associate", "Retail Trainee Associate");
        jobroleData.put("Event/Conference Security guard", "Event/Conference Security guard");
        jobroleData.put("Industrial Security Guard", "Industrial Security Guard");
        jobroleData.put("Personal Security Guard", "Personal Security Guard");
        jobroleData.put("Personal Security Guard & Industrial Security Guard", "Personal Security Guard & Industrial Security Guard");
        jobroleData.put("Security Guard", "Security Guard");
        jobroleData.put("Security Guard(General)", "Security Guard(General)");
        jobroleData.put("Security Guard(General) & Industrial Security Guard", "Security Guard(General) & Industrial Security Guard");
        jobroleData.put("Unarmed Security Guard", "Unarmed Security Guard");
        jobroleData.put("Chawki Rearer", "Chawki Rearer");
        jobroleData.put("Late age silkworm rearing assistant", "Late age silkworm rearing assistant");
        jobroleData.put("Mulberry Garden Establisher", "Mulberry Garden Establisher");
        jobroleData.put("Silk Garland Maker", "Silk Garland Maker");
        jobroleData.put("Silk Handicrafts Maker", "Silk Handicrafts Maker");
        jobroleData.put("Soft Skills for Base Line Staff in Service sector", "Soft Skills for Base Line Staff in Service sector");
        jobroleData.put("Spoken English and Communication Skill", "Spoken English and Communication Skill");
        jobroleData.put("Ayurveda Spa Therapist", "Ayurveda Spa Therapist");
        jobroleData.put("Spa Therapy Level-1", "Spa Therapy Level-1");
        jobroleData.put("Telecom DTH Installation Technician", "Telecom DTH Installation Technician");
        jobroleData.put("Customer Care Executive (Call Centre)", "Customer Care Executive (Call Centre)");
        jobroleData.put("Field Sales Executive-Telecom Plan and Services", "Field Sales Executive-Telecom Plan and Services");
        jobroleData.put("Handset Repair Engineer", "Handset Repair Engineer");
        jobroleData.put("Telecom -ln-store promoter", "Telecom -ln-store promoter");
        jobroleData.put("Two shaft Handloom Weaver", "Two shaft Handloom Weaver");
        jobroleData.put("Cocoon Cooking Operator", "Cocoon Cooking Operator");
        jobroleData.put("Reeler", "Reeler");
        jobroleData.put("Basic Handloom Weaving", "Basic Handloom Weaving");
        jobroleData.put("Pirn Winder", "Pirn Winder");
        jobroleData.put("Weaver – Dobby loom", "Weaver – Dobby loom");
        jobroleData.put("Weaver", "Weaver");
        jobroleData.put("Food and Beverage Service-Steward", "Food and Beverage Service-Steward");
        jobroleData.put("Housekeeping Attendant(Manual Cleaning)", "Housekeeping Attendant(Manual Cleaning)");
        jobroleData.put("Multi-cuisine Cook", "Multi-cuisine Cook");
        jobroleData.put("Cutter & Fixer of Toys Parts (Soft Toy)", "Cutter & Fixer of Toys Parts (Soft Toy)");
        jobroleData.put("Finisher & Painter ( Soft Toy)", "Finisher & Painter ( Soft Toy)");
        jobroleData.put("General Sewing m/c Operator ( Soft Toy)", "General Sewing m/c Operator ( Soft Toy)");
        jobroleData.put("Packer ( Soft Toy)", "Packer ( Soft Toy)");
        jobroleData.put("Pattern & Mould Maker ( Soft Toy)", "Pattern & Mould Maker ( Soft Toy)");
        jobroleData.put("Stuffer &Willower ( Soft Toy)", "Stuffer &Willower ( Soft Toy)");
        jobroleData.put("Driver cum Tour Guide", "Driver cum Tour Guide");
        jobroleData.put("Ticket Reservation Assistant", "Ticket Reservation Assistant");
        jobroleData.put("Tour Agent and Travel Operator", "Tour Agent and Travel Operator");
        jobroleData.put("Tour Assistant", "Tour Assistant");
        jobroleData.put("Tour Guide for Domestic Tourist", "Tour Guide for Domestic Tourist");
        jobroleData.put("Tour Guide for International Tourist", "Tour Guide for International Tourist");
        // HashMap keeps no insertion order, so the suggestion list built from keySet() comes out
        // in hash order rather than the order written here. Adding a role only needs a new put
        // here; the dropdown and both lookups pick it up automatically.
        jobroleData.put("Tourism & Travel Executive", "Tourism & Travel Executive");
        // A fresh launch reads the destination from the starting intent, and a recreated activity
        // reads it from the bundle written in onSaveInstanceState. Without the saved copy, a
        // rotation would lose track of which screen to return to.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // With no extras at all, pageType is null and no destination is chosen.
                pageType = null;
            } else {
                pageType = extras.getString("pagetype");

            }
        } else {
            // getSerializable reads back the String stored with putString under the same key,
            // because String is Serializable; the cast is what turns it back into a String.
            pageType = (String) savedInstanceState.getSerializable("pagetype");
        }
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The mobile number defaults to an empty string if none was saved, and that value is what
        // is sent as empmobile in the post.
        emp_mobile = sp.getString("emp_mobile", "");
        inputtext_closeingdate_lbl = (TextInputLayout) findViewById(R.id.inputtext_closeingdate_lbl);
        // Appending "*" to the existing hint marks the field as required. The same step is
        // repeated for each required label below.
        String closedate = inputtext_closeingdate_lbl.getHint() + "*";
        inputtext_closeingdate_lbl.setHint(closedate);

        closeingdate = (EditText) findViewById(R.id.closeingdate);
        // TYPE_NULL stops a soft keyboard from opening for this field, and the null key listener
        // blocks typed input, so the text can only come from the date picker callback.
        closeingdate.setInputType(InputType.TYPE_NULL);
        closeingdate.setKeyListener(null);
        // Gives this field the first focus on the screen.
        closeingdate.requestFocus();
        // Taps on the date field go to this activity's onClick, which opens the picker built in
        // setDateTimeField.
        closeingdate.setOnClickListener(this);

        inputtext_education_lbl = (TextInputLayout) findViewById(R.id.inputtext_education_lbl);
        String ed = inputtext_education_lbl.getHint() + "*";
        inputtext_education_lbl.setHint(ed);

        // Only checked for non-blank text before posting; its content is sent under the service's
        // "Qulification" key.
        education_name = (EditText) findViewById(R.id.education_name);

        inputtext_experience_lbl = (TextInputLayout) findViewById(R.id.inputtext_experience_lbl);
        String experiovit = inputtext_experience_lbl.getHint() + "*";
        inputtext_experience_lbl.setHint(experiovit);

        // Sent as the "experience" form value; validexp only checks that it is not blank.
        experience_edit = (EditText) findViewById(R.id.experience_edit);

        inputtext_salaryoffered_lbl = (TextInputLayout) findViewById(R.id.inputtext_salaryoffered_lbl);
        String salhint = inputtext_salaryoffered_lbl.getHint() + "*";
        inputtext_salaryoffered_lbl.setHint(salhint);

        // Minimum salary; validatesalary and validsalaryRange both read this field.
        salaryoffer = (EditText) findViewById(R.id.salaryoffer);

        // Each dropdown uses the platform one-line row over its label array, so the text shown
        // after a pick is exactly one array entry, which the validators compare against.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ShiftLIST);
        shift_spinner = (MaterialBetterSpinner) findViewById(R.id.shift_spinner);
        shift_spinner.setAdapter(adapter);
        shift_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the shown label rather than using position, so shiftname becomes, for
                // example, "Night". Picking the first row stores "Select  Shift", which
                // validateshift then rejects.
                shiftname = String.valueOf(shift_spinner.getText());
            }
        });
        ArrayAdapter<String> adapterGender = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, GenderLIST);
        Gender_spinner = (MaterialBetterSpinner) findViewById(R.id.gender_spinner);
        Gender_spinner.setAdapter(adapterGender);
        Gender_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label as shown, including "None", which the Add handler later turns
                // into an empty string before posting.
                gendername = String.valueOf(Gender_spinner.getText());
            }
        });
        ArrayAdapter<String> adapterJob = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, JobLIST);
        JobType_spinner = (MaterialBetterSpinner) findViewById(R.id.JobType_spinner);
        JobType_spinner.setAdapter(adapterJob);
        JobType_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the shown label such as "Part Time"; picking the first row stores the
                // placeholder text, which validateJobType rejects.
                jobtypename = String.valueOf(JobType_spinner.getText());
            }
        });

        inputtext_noofmanpower1_lbl = (TextInputLayout) findViewById(R.id.inputtext_noofmanpower1_lbl);
        String manpowerhint = inputtext_noofmanpower1_lbl.getHint() + "*";
        inputtext_noofmanpower1_lbl.setHint(manpowerhint);

        // Headcount text; validatemanpower rejects blank text and text starting with "0".
        noofmanpower_name = (EditText) findViewById(R.id.noofmanpower_name);

        inputtext_salaryoffered_maxlbl = (TextInputLayout) findViewById(R.id.inputtext_salaryoffered_maxlbl);
        String salmxhint = inputtext_salaryoffered_maxlbl.getHint() + "*";
        inputtext_salaryoffered_maxlbl.setHint(salmxhint);
        // Maximum salary; validatemaxsalary checks it on its own, and validsalaryRange compares it
        // with the minimum.
        salaryoffermax = (EditText) findViewById(R.id.salaryoffermax);

        buttonAdd = (Button) findViewById(R.id.add);
        info = (TextView) findViewById(R.id.info);
        // The whole submit path runs in this listener: validate, snapshot the values, then start
        // the upload if a network is up.
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the suggestion adapter and focus listener from the same keys on each
                // press; the dropdown contents stay the same and only the listener object is
                // replaced.
                setJobroleName(jobroleData.keySet().toArray(new String[jobroleData.size()]));
                // The date text is captured before validation because validateclosedate parses
                // this field rather than the view. If it were captured after the chain, the check
                // would see the previous press's value, or null on the first press.
                closingdatevalidate = closeingdate.getText().toString();
                // && stops at the first false, so the validators run in this order and only the
                // first failing field gets a new error on each press. validsalaryRange is last
                // because it calls Integer.parseInt on both salary fields, which depends on
                // validatesalary and validatemaxsalary having already rejected empty text. Moving
                // it earlier would let parseInt receive "" and throw.
                if (validatejobrole()
                        && validatemanpower()
                        && validateJobType()
                        && validexp()
                        && validateeducation()
                        && validateclosedate()
                        && validatesalary()
                        && validatemaxsalary()
                        && validateshift()
                        && validsalaryRange()

                        ) {
                    LayoutInflater layoutInflater =
                            (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View addView = layoutInflater.inflate(R.layout.row, null);
                    TextView textOutJobrole = (TextView) addView.findViewById(R.id.job_name);
                    textOutJobrole.setText(emp_jobrolename);
                    TextView textOutEducation = (TextView) addView.findViewById(R.id.education_name);
                    textOutEducation.setText(education_name.getText().toString());
                    TextView textOutSalary = (TextView) addView.findViewById(R.id.salary_name);
                    textOutSalary.setText(salaryoffer.getText().toString());
                    TextView textOutShift = (TextView) addView.findViewById(R.id.shift_name);
                    textOutShift.setText(shiftname);

                    TextView textOutGender = (TextView) addView.findViewById(R.id.gender_name);
                    textOutGender.setText(gendername);
                    TextView textJobType = (TextView) addView.findViewById(R.id.jobtype_txt);
                    textJobType.setText(jobtypename);
                    TextView textOutManpower = (TextView) addView.findViewById(R.id.noofmanpower_txt);
                    textOutManpower.setText(noofmanpower_name.getText().toString());
                    TextView textOutbySalary = (TextView) addView.findViewById(R.id.salary_max);
                    textOutbySalary.setText(salaryoffermax.getText().toString());

                    // Every value is read into a plain String here on the UI thread and handed to
                    // the task, so doInBackground works only with its own copies and never reads
                    // the views from the background thread.
                    String des_jobrole = emp_jobrolename;
                    String des_education = education_name.getText().toString();
                    String des_salary = salaryoffer.getText().toString();
                    closingdate = closeingdate.getText().toString();
                    String des_noofmanpower = noofmanpower_name.getText().toString();
                    String des_maxsalary = salaryoffermax.getText().toString();
                    String des_experience = experience_edit.getText().toString();
                    // gendername is a field, so after this it stays "" for later presses until
                    // another item is picked, even though the dropdown still shows "None".
                    if (gendername.equals("None")) {
                        gendername = "";
                    }
                    // A new task is created on each press because an AsyncTask instance can be
                    // executed only once. Nothing is sent when there is no connected network.
                    if (isNetworkAvailable()) {
                        // Every constructor parameter is a String, so the compiler cannot catch
                        // swapped arguments. This call must follow the constructor's order: role,
                        // education, minimum salary, shift, gender, mobile, closing date, job
                        // type, headcount, maximum salary, page type, experience.
                        new App_InsertPOST(des_jobrole, des_education, des_salary, shiftname, gendername, emp_mobile, closingdate, jobtypename, des_noofmanpower, des_maxsalary, pageType, des_experience).execute();
                    } else {
                        if (!isNetworkAvailable()) {
                            // The user is told nothing was sent; the form keeps its values so Add
                            // can be pressed again once connected.
                            Toast.makeText(CreatePostActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Builds the date picker now that closeingdate has been looked up above; onClick assumes
        // toDatePickerDialog already exists.
        setDateTimeField();
        // First attachment of role suggestions; the Add handler repeats this on each press.
        setJobroleName(jobroleData.keySet().toArray(new String[jobroleData.size()]));
    }

    /**
     * Saves only pageType, under the same "pagetype" key onCreate reads back; the other fields of
     * this activity are not put in the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pagetype", pageType);
    }

    /**
     * Returns true only when there is an active network and it reports connected. It says nothing
     * about whether the service answers, so a connected device whose request still fails ends in
     * the task's IOException path and the "Response late" warning.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Attaches role suggestions and a check when focus leaves the role field. On losing focus, the
     * typed text is looked up in jobroleData: an exact match stores the role in emp_jobrolename,
     * otherwise an error is shown and emp_jobrolename keeps whatever it held before. Submission
     * does not rely on this listener, because validatejobrole repeats the lookup on every Add
     * press.
     */
    private void setJobroleName(String[] jobRoles) {
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, jobRoles);
        countryTextView.setAdapter(adapter);
        countryTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus does nothing; only leaving the field runs the check, so the user
                // can type freely while suggestions show.
                if (hasFocus == false) {
                    // Prefixing "" turns the field's Editable into a String, so the HashMap lookup
                    // compares text; looking up the Editable object itself would never match a
                    // String key.
                    String country = "" + countryTextView.getText();
                    String x = jobroleData.get(country);
                    if (x != null) {
                        emp_jobrolename = x;
                    } else {
                        // This message is fixed English text, while validatejobrole shows the
                        // err_msg_jobrole resource for the same failure.
                        countryTextView.setError("Invalid Job Role");
                    }
                }
            }
        });
    }

    /**
     * Creates the closing date picker, starting at the day the activity was created. Calendar
     * months are zero-based: choosing day 7 of month index 2 gives a date in the third month,
     * which dateFormatter writes as "07-03-" followed by the year.
     */
    private void setDateTimeField() {
        // Sets the same listener as onCreate did, so taps on the date field still go to onClick.
        closeingdate.setOnClickListener(this);
        final Calendar newCalendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(CreatePostActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // getInstance also carries the current time of day, which dateFormatter's pattern
                // drops, so only day, month and year reach the field.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                closeingdate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The typed role must match a key exactly: "Mason" passes and becomes emp_jobrolename, the
     * value that is posted, while "mason" or "Mason " with a trailing space fail. On failure the
     * error is set on the field itself and focus moves there so the user sees it.
     */
    private boolean validatejobrole() {
        // Prefixing "" gives a String for the lookup, for the same reason as in the focus
        // listener.
        String country = "" + countryTextView.getText();
        String x = jobroleData.get(country);
        if (x == null) {
            countryTextView.setError(getString(R.string.err_msg_jobrole));
            requestFocus(countryTextView);
            return false;
        } else {
            emp_jobrolename = x;
            return true;
        }
    }

    /**
     * Rejects blank text first, then any text starting with "0": "0" and "05" fail, "10" passes.
     * On success it clears any earlier error so a corrected entry no longer shows one.
     */
    private boolean validatemanpower() {
        if (noofmanpower_name.getText().toString().trim().isEmpty()) {
            inputtext_noofmanpower1_lbl.setError(getString(R.string.err_msg_person));
            requestFocus(inputtext_noofmanpower1_lbl);
            return false;
        } else {
            if (noofmanpower_name.getText().toString().startsWith("0")) {
                inputtext_noofmanpower1_lbl.setError(getString(R.string.err_msg_personvalid));
                requestFocus(inputtext_noofmanpower1_lbl);
                return false;
            } else {
                // setErrorEnabled(false) removes both the message and the space reserved for it
                // under the field.
                inputtext_noofmanpower1_lbl.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Compares the two salaries as integers. With a minimum of "5000" and a maximum of "4000",
     * 4000 < 5000, so both fields get an error. Equal values such as 5000 and 5000 pass, so a
     * single fixed salary is allowed. Both fields must hold text that Integer.parseInt accepts,
     * meaning digits within the int range; anything else makes parseInt throw
     * NumberFormatException.
     */
    private boolean validsalaryRange() {
        if (Integer.parseInt(salaryoffermax.getText().toString()) < Integer.parseInt(salaryoffer.getText().toString())) {
            inputtext_salaryoffered_maxlbl.setError(getString(R.string.err_msg_salaryrange));
            inputtext_salaryoffered_lbl.setError(getString(R.string.err_msg_salary));
            // The two focus requests run one after the other, so the minimum salary field is the
            // one left focused.
            requestFocus(inputtext_salaryoffered_maxlbl);
            requestFocus(inputtext_salaryoffered_lbl);
            return false;
        } else {
            // Both errors are cleared together because a failure here sets both of them.
            inputtext_salaryoffered_maxlbl.setErrorEnabled(false);
            inputtext_salaryoffered_lbl.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Accepts any non-blank text; trimming means a value of only spaces counts as empty.
     */
    private boolean validateeducation() {
        if (education_name.getText().toString().trim().isEmpty()) {
            inputtext_education_lbl.setError(getString(R.string.err_msg_education));
            requestFocus(inputtext_education_lbl);
            return false;
        } else {
            inputtext_education_lbl.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Same blank-only rule as education; any non-blank wording is accepted as experience.
     */
    private boolean validexp() {
        if (experience_edit.getText().toString().trim().isEmpty()) {
            inputtext_experience_lbl.setError(getString(R.string.err_msg_exp));
            requestFocus(inputtext_experience_lbl);
            return false;
        } else {
            inputtext_experience_lbl.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Same rules as the headcount check: blank text gets err_msg_salary, and a leading zero, as in
     * "0" or "0500", gets err_msg_salaryvalid, while "500" passes.
     */
    private boolean validatesalary() {
        if (salaryoffer.getText().toString().trim().isEmpty()) {
            inputtext_salaryoffered_lbl.setError(getString(R.string.err_msg_salary));
            requestFocus(inputtext_salaryoffered_lbl);
            return false;
        } else {
            if (salaryoffer.getText().toString().startsWith("0")) {
                inputtext_salaryoffered_lbl.setError(getString(R.string.err_msg_salaryvalid));
                requestFocus(inputtext_salaryoffered_lbl);
                return false;
            } else {
                inputtext_salaryoffered_lbl.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Mirrors validatesalary for the maximum field, with the same two messages, so either salary
     * can be blank-checked and zero-checked on its own before the range comparison runs.
     */
    private boolean validatemaxsalary() {
        if (salaryoffermax.getText().toString().trim().isEmpty()) {
            inputtext_salaryoffered_maxlbl.setError(getString(R.string.err_msg_salary));
            requestFocus(inputtext_salaryoffered_maxlbl);
            return false;
        } else {
            if (salaryoffermax.getText().toString().startsWith("0")) {
                inputtext_salaryoffered_maxlbl.setError(getString(R.string.err_msg_salaryvalid));
                requestFocus(inputtext_salaryoffered_maxlbl);
                return false;
            } else {
                inputtext_salaryoffered_maxlbl.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Compares calendar days rather than instants. Today's date is formatted to dd-MM-yyyy text
     * and parsed back, which drops the time of day, so a closing date equal to today is not before
     * it and passes, while the previous day fails. The empty check comes first in the ||, so parse
     * is never called on empty text.
     */
    private boolean validateclosedate() {
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // Note the two sources: the empty test reads the view, while the parse reads
            // closingdatevalidate, the copy taken just before the validator chain ran.
            if (closeingdate.getText().toString().trim().isEmpty() || myFormat.parse(closingdatevalidate).before(myFormat.parse(timeStamp))) {
                inputtext_closeingdate_lbl.setError(getString(R.string.err_msg_vacancyclose));
                requestFocus(inputtext_closeingdate_lbl);
                return false;
            } else {
                // Clears the error only when the date is today or later.
                inputtext_closeingdate_lbl.setErrorEnabled(false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * null means no shift has been picked since the screen opened, and the placeholder means the
     * first row was picked; either fails. The error goes on the dropdown view itself because it
     * has no label wrapper.
     */
    private boolean validateshift() {
        if (shiftname == null || shiftname.equals("Select  Shift")) {
            shift_spinner.setError(getString(R.string.err_msg_shift));
            requestFocus(shift_spinner);
            return false;
        }
        return true;
    }

    /**
     * Same two failure cases as the shift check, with the job type placeholder text and
     * err_msg_jobtype.
     */
    private boolean validateJobType() {
        if (jobtypename == null || jobtypename.equals("select Job Type")) {
            JobType_spinner.setError(getString(R.string.err_msg_jobtype));
            requestFocus(JobType_spinner);
            return false;
        }
        return true;
    }

    private boolean validateshiftgender() {
        if (gendername == null || gendername.equals("None")) {
            Gender_spinner.setError(getString(R.string.err_msg_gender));
            requestFocus(Gender_spinner);
            return false;
        }
        return true;
    }


    /**
     * Only when the view actually takes focus does this set the window's soft input mode to always
     * visible, so the keyboard opens on the field with the error. The mode stays set on the window
     * after this call returns.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void listAllAddView() {
        reList.setText("");
        final int childCount = container.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View addView = container.getChildAt(i);
            reList.append(addView + "\n");
        }
    }


    /**
     * Only the closing date field is routed here. Any other view that uses this listener falls
     * through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (v == closeingdate) {
            // Shows the single picker instance built in setDateTimeField; its callback writes the
            // chosen date into the field.
            toDatePickerDialog.show();
        }
    }

    /**
     * Runs before onCreate, so every string, layout and error message this screen loads comes from
     * the context returned by LocaleHelper.onAttach for the language LocaleHelper.getLanguage
     * reads.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }


    // Sends the new vacancy to the service and reports the outcome
    private final class App_InsertPOST extends AsyncTask<Void, Void, Integer> {
        /**
         * Shown in onPreExecute and dismissed at the end of onPostExecute, except when the
         * activity has already been destroyed.
         */
        private ProgressDialog mProgressDialog;
        /**
         * Plain copies of the form values taken at construction. ApplyStatus holds the service's
         * "status" field; it is assigned only for an HTTP 200 reply, and onPostExecute reads it
         * only in that branch.
         */
        private String jobrole, education, qulification, salary, shiftname, gender, emp_mobilenumber, closedate, jobtype, noofmanpoer, maxsalary, pagetype, exp_emp, ApplyStatus;

        /**
         * All values arrive already validated and, except gender and the mobile number, are
         * non-empty; gender is "" when none or "None" was chosen.
         */
        App_InsertPOST(String jobrole, String education, String salary, String shiftname, String gender,
                       String emp_mobilenumber, String closedate, String jobtype, String noofmanpoer, String maxsalary,
                       String pagetype, String exp_emp) {
            this.jobrole = jobrole;
            this.education = education;
            this.salary = salary;
            this.shiftname = shiftname;
            this.gender = gender;
            this.emp_mobilenumber = emp_mobilenumber;
            this.closedate = closedate;
            this.jobtype = jobtype;
            this.noofmanpoer = noofmanpoer;
            this.maxsalary = maxsalary;
            this.pagetype = pagetype;
            this.exp_emp = exp_emp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ProgressDialog.show with only a title and message makes a dialog that cannot be
            // cancelled, so the user cannot interact with the form until onPostExecute dismisses
            // it.
            mProgressDialog = ProgressDialog.show(CreatePostActivity.this, null, "Please wait...");

        }

        /**
         * Encodes the result in its return value: the HTTP code when a body was read and parsed as
         * JSON, null when the call or the body read threw IOException, and 401 when the body was
         * not valid JSON. Because the JSON is parsed before the code is checked, a reply with a
         * non-JSON body is reported as 401 whatever its actual HTTP code was; for example, a 500
         * with a plain-text body returns 401.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                // These names are the service's form keys and must be sent exactly as written,
                // including "Qulification" for education, "Salaryoffer" for the minimum and
                // "shiftdata" for the shift. "datacss" carries a value from the string resources.
                // FormEncodingBuilder encodes them as application/x-www-form-urlencoded.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("empmobile", emp_mobilenumber)
                        .add("jobrole", jobrole)
                        .add("experience", exp_emp)
                        .add("Qulification", education)
                        .add("Salaryoffer", salary)
                        .add("gender", gender)
                        .add("noofmanpower", noofmanpoer)
                        .add("jobtype", jobtype)
                        .add("maxsalary", maxsalary)
                        .add("shiftdata", shiftname)
                        .add("CutoffDate", closedate)
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-service.example/AppService/Service.asmx/NewApp_openvacancy")
                        .post(formBody)
                        .build();
                // execute() blocks this background thread until the reply arrives or an
                // IOException is thrown, which is why this runs in doInBackground and not on the
                // UI thread.
                Response response = client.newCall(request).execute();
                // A response body can be read only once, so it is read a single time into a string
                // and parsed here, before the status code is looked at.
                JSONObject js = new JSONObject(response.body().string());
                // Only a 200 reply fills ApplyStatus; for other codes it stays null and is not
                // read.
                if (response.code() == 200) {
                    ApplyStatus = js.getString("status");
                }
                return response.code();
            } catch (IOException ex) {
                // null tells onPostExecute that no usable reply came back, whether from a failed
                // connection or a failed body read.
                return null;
            } catch (final JSONException e) {
                // A body that is not valid JSON, or JSON without a "status" key, becomes 401,
                // which onPostExecute handles as a generic failure.
                return 401;
            }
        }

        /**
         * Runs on the UI thread once the request finishes. If the activity was destroyed while the
         * request ran, it returns before touching any UI, because dialogs cannot be shown on a
         * destroyed activity's window.
         */
        @Override
        protected void onPostExecute(final Integer status) {
            super.onPostExecute(status);
            if (isDestroyed()) {
                return;
            }
            // null comes only from the IOException path, so this warning covers any failure to
            // reach the service or read its reply.
            if (status == null) {
                new SweetAlertDialog(CreatePostActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Response late Try Again.")
                        .setContentText("").setConfirmText("").show();
            } else {
                // Example trace: HTTP 200 with "status" "1" and pagetype "2" shows the success
                // dialog, and tapping OK opens ShowAllVacanciesActivity.
                if (status == 200) {
                    // "1" is the only status value treated as success; any other value, such as
                    // "0", shows the error dialog below.
                    if (ApplyStatus.equals("1")) {
                        // Each destination is reached only after the user taps OK on the success
                        // dialog, not when the dialog first appears.
                        if (pagetype.equals("1")) {
                            new SweetAlertDialog(CreatePostActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Vacancies Create Successfully").setContentText("")
                                    .setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent i = new Intent(CreatePostActivity.this, SearchActivity.class);
                                    // CLEAR_TOP finishes every activity above an existing
                                    // SearchActivity in the task, this form included. Without
                                    // SINGLE_TOP, a standard-mode target is itself recreated
                                    // rather than reused.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }).show();

                        } else if (pagetype.equals("2")) {
                            new SweetAlertDialog(CreatePostActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Vacancies Create Successfully").setContentText("")
                                    .setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // back to the list below, which keeps the candidate it was opened for
                                    Intent i = new Intent(CreatePostActivity.this, ShowAllVacanciesActivity.class);
                                    // Adding SINGLE_TOP to CLEAR_TOP reuses the existing
                                    // ShowAllVacanciesActivity and delivers this intent through
                                    // onNewIntent instead of recreating it, so the extras it was
                                    // first started with stay in place.
                                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }).show();

                        }
                    } else {
                        // Reached when the HTTP call succeeded but the service's status was not
                        // "1", meaning it refused the vacancy.
                        new SweetAlertDialog(CreatePostActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Post Not send Successfully.").setContentText("Something went wrong!")
                                .show();
                    }

                } else {
                    // Any other code lands here, including the 401 produced for an unparseable
                    // body and any non-200 HTTP reply.
                    Toast.makeText(CreatePostActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
                }
            }
            // Dismissed after whichever dialog or toast was chosen above; only the
            // destroyed-activity return skips this line.
            mProgressDialog.dismiss();
        }
    }
}
