// Stand-in for the web service methods behind the job seeker's other screens: all open vacancies,
// the exchange's vacancy notices, the candidate's inbox (reply and decline) and outbox, and the
// employment exchange registration on /SkillExcWebService/excservice.asmx/.
package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class JobSeekerScreenCalls {

    /** The exchange registrations RegisterCand took, each its form with the TempId given. */
    public static final List<JSONObject> REGISTRATIONS = new ArrayList<>();

    private JobSeekerScreenCalls() {
    }

    static void register(Map<String, WebService.Method> methods) {
        methods.put("App_Get_OpenvacancyDetails_All", form -> {
            JSONArray answer = new JSONArray();
            for (JSONObject vacancy : WebService.VACANCIES) {
                answer.put(WebService.vacancyView(vacancy));
            }
            return answer.toString();
        });
        methods.put("NewApp_ShowPdfLink", form -> WebService.seed.getJSONArray("exchangenotices").toString());

        // the candidate's inbox: what employers sent to this mobile
        methods.put("NewApp_ShowMessage_CandInbox", form -> answer(messages("employer", form.get("candmobile")),
                "message", "Jobid", "ename", "employermobile", "megdate"));
        // the candidate's outbox: what the candidate sent, applications included
        methods.put("NewApp_ShowMessage_CandOutBox", form -> answer(messages("candidate", form.get("candmobile")),
                "message", "Jobid", "ename", "candmessage", "employermobile", "megdate"));
        // a reply to an employer's message: it reaches the employer's inbox and answers that message
        methods.put("NewApp_SendMessagecand", form -> {
            for (JSONObject message : messages("employer", form.get("candidatemobile"))) {
                if (message.getString("employermobile").equals(form.get("employermobile"))
                        && message.getString("Jobid").equals(form.get("jobid"))) {
                    message.put("candmessage", form.get("message"));
                }
            }
            List<JSONObject> candidates = WebService.where(WebService.CANDIDATES, "mobile", form.get("candidatemobile"));
            List<JSONObject> employers = WebService.where(WebService.EMPLOYERS, "mobile", form.get("employermobile"));
            WebService.MESSAGES.add(new JSONObject()
                    .put("sender", "candidate")
                    .put("candidatemobile", form.get("candidatemobile"))
                    .put("employermobile", form.get("employermobile"))
                    .put("Jobid", form.get("jobid"))
                    .put("message", form.get("message"))
                    .put("candmessage", "")
                    .put("megdate", new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()))
                    .put("cname", candidates.isEmpty() ? "" : candidates.get(0).getString("name"))
                    .put("ename", employers.isEmpty() ? "" : employers.get(0).getString("Name"))
                    .put("rollnumber", form.get("rollno")));
            return WebService.status("1");
        });
        // the candidate declines an employer's message: "1" when there was such a message to answer
        methods.put("NewApp_UpdateMessageEmp", form -> {
            String status = "0";
            for (JSONObject message : WebService.where(WebService.MESSAGES, "rollnumber", form.get("Rollnumber"))) {
                if (message.getString("sender").equals("employer") && message.getString("Jobid").equals(form.get("Jobid"))) {
                    message.put("Isresponse", form.get("Isresponse"));
                    status = "1";
                }
            }
            return WebService.status(status);
        });

        // the employment exchange (excservice): its districts, blocks and castes, and registration
        methods.put("GetDistrict", form -> WebService.seed.getJSONArray("exchangedistricts").toString());
        methods.put("GetBlockOnDistrictId", form -> {
            List<JSONObject> blocks = new ArrayList<>();
            JSONArray all = WebService.seed.getJSONArray("exchangeblocks");
            for (int i = 0; i < all.length(); i++) {
                blocks.add(all.getJSONObject(i));
            }
            return answer(WebService.where(blocks, "DistId", form.get("distid")), "BlockId", "BlockName");
        });
        methods.put("GetCaste", form -> WebService.seed.getJSONArray("castes").toString());
        // a temporary number, valid for 30 days, until the candidate visits the district's exchange
        methods.put("RegisterCand", form -> {
            String tempId = "T" + form.get("district") + String.format("%05d", REGISTRATIONS.size() + 1);
            Calendar expiry = Calendar.getInstance();
            expiry.add(Calendar.DAY_OF_MONTH, 30);
            REGISTRATIONS.add(new JSONObject(form).put("TempId", tempId));
            return new JSONObject()
                    .put("result", "Success")
                    .put("TempId", tempId)
                    .put("ExpiryDate", new SimpleDateFormat("dd-MM-yyyy").format(expiry.getTime()))
                    .toString();
        });
    }

    /** The messages one side sent, to or from the candidate's mobile. */
    private static List<JSONObject> messages(String sender, String candidatemobile) {
        return WebService.where(WebService.where(WebService.MESSAGES, "candidatemobile", candidatemobile), "sender", sender);
    }

    /** The records as a JSON array holding just the keys the app reads. */
    private static String answer(List<JSONObject> records, String... keys) throws Exception {
        JSONArray answer = new JSONArray();
        for (JSONObject record : records) {
            JSONObject row = new JSONObject();
            for (String key : keys) {
                row.put(key, record.get(key));
            }
            answer.put(row);
        }
        return answer.toString();
    }
}
