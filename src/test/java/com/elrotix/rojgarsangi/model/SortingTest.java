/*
 * Checks that the vacancy and candidate comparators order records by the numbers held in string
 * fields, not by text order. Each test builds two records whose text order and numeric order
 * disagree. It then sorts the same list with one comparator after another and checks which record
 * comes first.
 */
package com.elrotix.rojgarsangi.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The vacancy and candidate orders kept as text but sorted by the numbers they hold. */
public class SortingTest {

    /**
     * Only the 11th (noofmanpower), 15th (salary) and 17th (exp) arguments carry values; every
     * other field is "".
     */
    private static GetEmployerDetailsTop vacancy(String noofmanpower, String exp, String salary) {
        return new GetEmployerDetailsTop("", "", "", "", "", "", "", "", "", "", noofmanpower, "", "", "", salary, "", exp,
                "", "", "", "", "", "", "", "");
    }

    @Test
    public void vacanciesSortByCountExperienceAndSalaryAsNumbers() {
        // As text, "10" sorts before "9", "12" before "3" and "15000" before "8000", so each
        // expected first element below holds only under a numeric comparison.
        List<GetEmployerDetailsTop> vacancies = Arrays.asList(vacancy("10", "12", "15000"), vacancy("9", "3", "8000"));
        Collections.sort(vacancies, GetEmployerDetailsTop.vacancylowComparator);
        assertEquals("9", vacancies.get(0).getNoofmanpower());
        Collections.sort(vacancies, GetEmployerDetailsTop.vacancyHighComparator);
        assertEquals("10", vacancies.get(0).getNoofmanpower());
        Collections.sort(vacancies, GetEmployerDetailsTop.ExplowComparator);
        assertEquals("3", vacancies.get(0).getExp());
        Collections.sort(vacancies, GetEmployerDetailsTop.exphighComparator);
        assertEquals("12", vacancies.get(0).getExp());
        Collections.sort(vacancies, GetEmployerDetailsTop.salaryComparator);
        assertEquals("8000", vacancies.get(0).getSalary());
    }

    @Test
    public void candidatesSortByTheSalaryTheyExpectAsAnAmount() {
        // Only the 14th argument (expected salary) and the 21st (30) are set; both candidates
        // share the 30, so only the salary can decide the order.
        NewCandidateDetail high = new NewCandidateDetail(null, null, null, null, null, null, null, null, null, null, null, null, null,
                "15000", null, null, null, null, null, null, 30, null, null, null, null, null, null, null, null, null, null, null, null, null);
        NewCandidateDetail low = new NewCandidateDetail(null, null, null, null, null, null, null, null, null, null, null, null, null,
                "8000", null, null, null, null, null, null, 30, null, null, null, null, null, null, null, null, null, null, null, null, null);
        List<NewCandidateDetail> candidates = Arrays.asList(high, low);
        Collections.sort(candidates, NewCandidateDetail.salaryComparator);
        assertEquals("8000", candidates.get(0).getSalaryexpected());
        // The same two records in reverse order: the higher amount, "15000", must now come first.
        Collections.sort(candidates, NewCandidateDetail.salaryhighComparator);
        assertEquals("15000", candidates.get(0).getSalaryexpected());
    }
}
