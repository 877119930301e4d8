// Stand-in for the web service methods of the job seeker's start: the district and block
// lists, the vacancy search and filter, the trainee roll-number lookup, the registration OTP and the
// registration itself, the OTP login's check and candidate details, and applying for a vacancy.
// Districts, blocks and the trainee roster come from seed.json; candidates and applications are
// made by these calls.
package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class JobSeekerCalls {

    private JobSeekerCalls() {
    }

    static void register(Map<String, WebService.Method> methods) {
        methods.put("GetDistList", form -> WebService.seed.getJSONArray("districts").toString());
        methods.put("GetBlockdetails_Dist", form -> {
            JSONArray blocks = new JSONArray();
            for (JSONObject block : WebService.where(seed("blocks"), "dist_code", form.get("dist"))) {
                blocks.put(new JSONObject().put("Block_Code", block.getString("Block_Code"))
                        .put("Block_Name", block.getString("Block_Name")));
            }
            return blocks.toString();
        });
        // the vacancies whose job role, employer or district holds the text ("" gives all)
        methods.put("App_GetEmployerdetail_search", form -> {
            String search = form.get("search").toLowerCase();
            JSONArray found = new JSONArray();
            for (JSONObject vacancy : WebService.VACANCIES) {
                JSONObject view = WebService.vacancyView(vacancy);
                if ((view.getString("jobrole") + "|" + view.getString("Name") + "|" + view.getString("district"))
                        .toLowerCase().contains(search)) {
                    found.put(view);
                }
            }
            return found.toString();
        });
        // every filter the app sends ("" is no filter); district and block come as codes or names;
        // exp is the seeker's experience (years the vacancy asks at most), salary the least wanted
        methods.put("App_GetEmployerdetail_filter", form -> {
            String district = name("districts", "dist_code", form.get("distname"), "dist_nm");
            String block = name("blocks", "Block_Code", form.get("block"), "Block_Name");
            JSONArray found = new JSONArray();
            for (JSONObject vacancy : WebService.VACANCIES) {
                JSONObject view = WebService.vacancyView(vacancy);
                String maxsalary = view.optString("maxsalary", "").isEmpty() ? view.getString("salary") : view.getString("maxsalary");
                if (contains(view.getString("locality"), form.get("localitycity"))
                        && (block.isEmpty() || block.equalsIgnoreCase(view.getString("block")))
                        && (district.isEmpty() || district.equalsIgnoreCase(view.getString("district")))
                        && (form.get("jobtype").isEmpty() || form.get("jobtype").equals(view.getString("jobtype")))
                        && contains(view.getString("jobrole"), form.get("jobrole"))
                        && (form.get("exp").isEmpty() || view.getInt("exp1") <= Integer.parseInt(form.get("exp")))
                        && (form.get("salary").isEmpty() || Integer.parseInt(maxsalary) >= Integer.parseInt(form.get("salary")))
                        && contains(view.getString("Qualification"), form.get("Qulification"))) {
                    found.put(view);
                }
            }
            return found.toString();
        });
        // the roster's record with flag "1", or empty values with flag "0"
        methods.put("App_Gettraineedetails", form -> {
            List<JSONObject> trainees = WebService.where(seed("trainees"), "traineeid", form.get("traineeid").trim());
            JSONObject answer = new JSONObject();
            for (String key : new String[] {"candidateName", "education", "trained", "undertraining", "coursename", "sector", "gender", "year", "dob"}) {
                answer.put(key, trainees.isEmpty() ? "" : trainees.get(0).getString(key));
            }
            return answer.put("flag", trainees.isEmpty() ? "0" : "1").toString();
        });
        // the registration's OTP: sent to any mobile
        methods.put("App_InsertSMS", form -> {
            WebService.sendOtp(form.get("mobile"));
            return WebService.status("1");
        });
        methods.put("App_InsertOTPValidate", form ->
                WebService.status(WebService.checkOtp(form.get("mobile"), form.get("otpinput")) ? "1" : "0"));
        // "2" when the mobile is registered already, else the candidate is kept with the keys its readers read
        methods.put("App_Insertcandidate", form -> {
            if (!WebService.where(WebService.CANDIDATES, "mobile", form.get("mobile")).isEmpty()) {
                return WebService.status("2");
            }
            String district = name("districts", "dist_code", form.get("district"), "dist_nm");
            String block = name("blocks", "Block_Code", form.get("block"), "Block_Name");
            List<JSONObject> trainees = WebService.where(seed("trainees"), "traineeid", form.get("traineeid").trim());
            JSONObject candidate = new JSONObject();
            for (String key : new String[] {"Morejobrole", "mobile1", "Image", "message", "duration",
                    "City_Name", "village", "Jobid", "ename", "employermobile", "candmessage", "totcounter"}) {
                candidate.put(key, "");
            }
            for (String key : new String[] {"name", "gender", "sector", "jobrole", "jobtype", "locality", "address", "mobile",
                    "salaryexpected", "workanywhere", "shift", "employertype", "preflocation", "maxsalary", "emailid"}) {
                candidate.put(key, form.get(key));
            }
            WebService.CANDIDATES.add(candidate.put("rollnumber", form.get("traineeid")).put("district", district)
                    .put("block", block).put("block_name", block).put("istrainedplaced", form.get("trained_placed"))
                    .put("exp", form.get("expe")).put("age", form.get("yearcandidate"))
                    .put("Qualification", trainees.isEmpty() ? "" : trainees.get(0).getString("education")));
            return WebService.status("1");
        });
        // the login's OTP check: userval "1" for a registered job seeker, with its trained ("1") or
        // under-training ("2") flag
        methods.put("App_InsertOTPValidateLogin_Under", form -> {
            List<JSONObject> candidates = WebService.where(WebService.CANDIDATES, "mobile", form.get("mobile"));
            return new JSONObject().put("status", WebService.checkOtp(form.get("mobile"), form.get("otpinput")) ? "1" : "0")
                    .put("userval", candidates.isEmpty() ? "0" : "1")
                    .put("isundertainedplaced", candidates.isEmpty() ? "" : candidates.get(0).getString("istrainedplaced"))
                    .toString();
        });
        // the candidate registered with the mobile ({} for none)
        WebService.Method candidate = form -> {
            List<JSONObject> candidates = WebService.where(WebService.CANDIDATES, "mobile", form.get("mobile"));
            return candidates.isEmpty() ? "{}" : candidates.get(0).toString();
        };
        methods.put("App_GetCandidateDetails", candidate);
        methods.put("App_GetCandidateDetails_Under", candidate);
        // an application: a message from the candidate to the employer of an open vacancy
        methods.put("NewApp_SendMessagecand_ApplyJob", form -> {
            List<JSONObject> vacancies = WebService.where(WebService.where(WebService.VACANCIES, "Jobid", form.get("jobid")),
                    "mobile", form.get("employermobile"));
            List<JSONObject> candidates = WebService.where(WebService.CANDIDATES, "mobile", form.get("candidatemobile"));
            if (vacancies.isEmpty() || candidates.isEmpty()) {
                return WebService.status("0");
            }
            WebService.MESSAGES.add(new JSONObject().put("sender", "candidate")
                    .put("candidatemobile", form.get("candidatemobile")).put("employermobile", form.get("employermobile"))
                    .put("Jobid", form.get("jobid")).put("message", form.get("message")).put("candmessage", "")
                    .put("megdate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()))
                    .put("cname", candidates.get(0).getString("name"))
                    .put("ename", WebService.vacancyView(vacancies.get(0)).getString("Name"))
                    .put("rollnumber", form.get("rollno")));
            return WebService.status("1");
        });
    }

    private static List<JSONObject> seed(String key) throws Exception {
        List<JSONObject> records = new java.util.ArrayList<>();
        JSONArray array = WebService.seed.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            records.add(array.getJSONObject(i));
        }
        return records;
    }

    /** The name the seed list gives the code; the value itself when it is no code there (a name, or ""). */
    private static String name(String list, String codeKey, String value, String nameKey) throws Exception {
        List<JSONObject> found = WebService.where(seed(list), codeKey, value);
        return found.isEmpty() ? value : found.get(0).getString(nameKey);
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.toLowerCase());
    }
}
