// Stand-in for the web service's employer methods: registering and logging in an employer, its
// profile, the candidate search, posting a vacancy, its open vacancies and sending a vacancy to a
// candidate. It shares WebService's state with the job seeker's side: an employer's vacancies are
// the ones job seekers see, and its messages reach their inboxes.
package webservice;

import static webservice.WebService.CANDIDATES;
import static webservice.WebService.EMPLOYERS;
import static webservice.WebService.MESSAGES;
import static webservice.WebService.VACANCIES;
import static webservice.WebService.status;
import static webservice.WebService.vacancyView;
import static webservice.WebService.where;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class EmployerCalls {

    private static final String[] EMPLOYER_KEYS = {"Name", "address", "Contactnumber", "mobile", "emailid",
            "district", "block", "locality", "employertype"};
    private static final String[] VACANCY_KEYS = {"jobrole", "noofmanpower", "jobtype", "education",
            "Qualification", "salary", "maxsalary", "gender", "exp1", "shift1", "cutoffdate"};

    private EmployerCalls() {
    }

    static void register(Map<String, WebService.Method> methods) {
        // a new mobile registers an employer, a known one updates its record
        methods.put("App_InsertEmployer", form -> {
            String mobile = form.get("mobile");
            if (mobile.isEmpty()) {
                return status("0");
            }
            List<JSONObject> found = where(EMPLOYERS, "mobile", mobile);
            JSONObject employer = found.isEmpty() ? new JSONObject().put("emailid", "").put("block", "") : found.get(0);
            for (String key : new String[]{"Name", "address", "Contactnumber", "mobile", "district", "locality", "employertype", "pincode"}) {
                employer.put(key, form.get(key));
            }
            if (found.isEmpty()) {
                EMPLOYERS.add(employer);
            }
            return status("1");
        });
        // the OTP check of the employer's login; userval tells an employer ("2") from a job seeker ("1")
        methods.put("App_InsertOTPValidateLogin", form -> {
            String mobile = form.get("mobile");
            String userval = !where(EMPLOYERS, "mobile", mobile).isEmpty() ? "2"
                    : !where(CANDIDATES, "mobile", mobile).isEmpty() ? "1" : "0";
            return new JSONObject().put("status", WebService.checkOtp(mobile, form.get("otpinput")) ? "1" : "0")
                    .put("userval", userval).put("isundertainedplaced", "").toString();
        });
        // the employer's record with its latest vacancy; all "" for an unknown mobile
        methods.put("App_GetEmployerDetails", form -> {
            List<JSONObject> employers = where(EMPLOYERS, "mobile", form.get("mobile"));
            List<JSONObject> vacancies = where(VACANCIES, "mobile", form.get("mobile"));
            JSONObject employer = employers.isEmpty() ? new JSONObject() : employers.get(0);
            JSONObject vacancy = vacancies.isEmpty() ? new JSONObject() : vacancies.get(vacancies.size() - 1);
            JSONObject answer = new JSONObject();
            for (String key : EMPLOYER_KEYS) {
                answer.put(key, employer.optString(key));
            }
            for (String key : VACANCY_KEYS) {
                answer.put(key, vacancy.optString(key));
            }
            return answer.toString();
        });
        // the candidates whose job role holds the search text
        methods.put("App_GetCandidatedetail_search", form -> {
            JSONArray found = new JSONArray();
            for (JSONObject candidate : CANDIDATES) {
                if (candidate.optString("jobrole").toLowerCase(Locale.ROOT).contains(form.get("search").toLowerCase(Locale.ROOT))) {
                    found.put(candidate);
                }
            }
            return found.toString();
        });
        // a new vacancy of a registered employer
        methods.put("NewApp_openvacancy", form -> {
            String mobile = form.get("empmobile");
            if (where(EMPLOYERS, "mobile", mobile).isEmpty()) {
                return status("0");
            }
            int id = 0;
            for (JSONObject vacancy : VACANCIES) {
                id = Math.max(id, Integer.parseInt(vacancy.getString("vacancyID")));
            }
            String years = form.get("experience").replaceAll("\\D", "");
            VACANCIES.add(new JSONObject()
                    .put("vacancyID", String.valueOf(id + 1)).put("Jobid", String.valueOf(id + 1))
                    .put("jobrole", form.get("jobrole")).put("noofmanpower", Integer.parseInt(form.get("noofmanpower")))
                    .put("jobtype", form.get("jobtype")).put("education", form.get("Qulification"))
                    .put("experience", form.get("Qulification")).put("Qualification", form.get("Qulification"))
                    .put("salary", form.get("Salaryoffer")).put("maxsalary", form.get("maxsalary"))
                    .put("gender", form.get("gender")).put("exp1", years.isEmpty() ? 0 : Integer.parseInt(years))
                    .put("shift1", form.get("shiftdata")).put("message", "").put("cname", "").put("rollnumber", "")
                    .put("cutoffdate", form.get("CutoffDate")).put("mobile", mobile));
            return status("1");
        });
        // the employer's open vacancies, with its own keys
        methods.put("App_Get_OpenvacancyDetails_Emp", form -> {
            JSONArray found = new JSONArray();
            for (JSONObject vacancy : where(VACANCIES, "mobile", form.get("empmobile"))) {
                found.put(vacancyView(vacancy));
            }
            return found.toString();
        });
        // an employer's message to a candidate, kept for both inboxes
        methods.put("NewApp_SendMessageEmp", form -> {
            List<JSONObject> employers = where(EMPLOYERS, "mobile", form.get("employermobile"));
            if (employers.isEmpty()) {
                return status("0");
            }
            List<JSONObject> candidates = where(CANDIDATES, "mobile", form.get("candidatemobile"));
            MESSAGES.add(new JSONObject().put("sender", "employer")
                    .put("candidatemobile", form.get("candidatemobile")).put("employermobile", form.get("employermobile"))
                    .put("Jobid", "").put("message", form.get("message")).put("candmessage", "")
                    .put("megdate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()))
                    .put("cname", candidates.isEmpty() ? "" : candidates.get(0).getString("name"))
                    .put("ename", employers.get(0).getString("Name")).put("rollnumber", form.get("rollnumber")));
            return status("1");
        });
    }
}
