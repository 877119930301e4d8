// Stand-in for the web service methods behind the employer's other screens: the employer's open
// vacancies and closing one (EMPProfile, SelectProfileJobListAdapter), and the employer's inbox and
// outbox (RequestReceivedVacancy, RequestReceivedEMP), computed from the shared VACANCIES and MESSAGES.
package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class EmployerScreenCalls {

    private EmployerScreenCalls() {
    }

    static void register(Map<String, WebService.Method> methods) {
        // the employer's open vacancies, with the employer's keys
        methods.put("App_Get_OpenvacancyDetails_Emp", form -> {
            JSONArray rows = new JSONArray();
            for (JSONObject vacancy : WebService.where(WebService.VACANCIES, "mobile", form.get("empmobile"))) {
                rows.put(WebService.vacancyView(vacancy));
            }
            return rows.toString();
        });
        // closing one of the employer's vacancies takes it off every list
        methods.put("App_Get_OpenvacancyDelete_Emp", form -> {
            for (JSONObject vacancy : WebService.where(WebService.VACANCIES, "vacancyID", form.get("vacancyID"))) {
                if (vacancy.getString("mobile").equals(form.get("employerMobile"))) {
                    WebService.VACANCIES.remove(vacancy);
                    return WebService.status("1");
                }
            }
            return WebService.status("0");
        });
        // the employer's inbox: candidates' messages to the employer, and candidates' replies to the employer's
        methods.put("NewApp_ShowMessage_EMPInbox", form -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : WebService.where(WebService.MESSAGES, "employermobile", form.get("employermobile"))) {
                boolean fromCandidate = "candidate".equals(m.getString("sender"));
                if (fromCandidate || !m.getString("candmessage").isEmpty()) {
                    rows.put(new JSONObject().put("message", m.getString(fromCandidate ? "message" : "candmessage"))
                            .put("Jobid", m.getString("Jobid")).put("cname", m.getString("cname"))
                            .put("rollnumber", m.getString("rollnumber"))
                            .put("candidatemobile", m.getString("candidatemobile")).put("megdate", m.getString("megdate")));
                }
            }
            return rows.toString();
        });
        // the employer's outbox: the messages the employer sent
        methods.put("NewApp_ShowMessage_EMPOutBox", form -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : WebService.where(WebService.MESSAGES, "employermobile", form.get("employermobile"))) {
                if ("employer".equals(m.getString("sender"))) {
                    rows.put(new JSONObject().put("message", m.getString("message")).put("Jobid", m.getString("Jobid"))
                            .put("cname", m.getString("cname")).put("rollnumber", m.getString("rollnumber"))
                            .put("employermobile", m.getString("employermobile")).put("megdate", m.getString("megdate")));
                }
            }
            return rows.toString();
        });
    }
}
