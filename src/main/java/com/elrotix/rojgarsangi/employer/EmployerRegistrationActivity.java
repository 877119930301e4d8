package com.elrotix.rojgarsangi.employer;

/**
 * A new employer's registration: the same form and submit as EMP_Profile_Edit; the service saves
 * the employer under its mobile number.
 */
public class EmployerRegistrationActivity extends EMP_Profile_Edit {
}
