/*
 * Edits a profile's patient identity and writes it back to ProfilesRepository. onViewCreated loads
 * the stored patient, or an empty JPatient, and overlays any fields that the assistant's pipeline
 * put in the arguments. It then fills the views and keeps the coded values in fields, because
 * their rows show labels rather than editable text. The pickers change those fields and call
 * showPicked to redraw. save checks the form, rebuilds the identifier, address and telecom entries
 * from it, replaces the patient inside update, and navigates up.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.perso

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools
import be.belnovik.android.jemmapassdemo.databinding.FragmentPersoEditBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JAddress
import be.belnovik.android.jemmapassdemo.qr.JIdentifier
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.qr.JTelecom
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPatientPipelineFragment
import be.belnovik.android.jemmapassdemo.ui.profile.common.pickOne
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

private const val TAG = "JEMMA-PERSO"

/**
 * Edits the patient identity of one profile (argument [ARG_PROFILE_ID]): names, gender, birth
 * date, blood type, nationality, language, identifier, address, phone / e-mail and GP. The coded
 * fields are picked from short lists. Saving checks the form (a name is required, the e-mail and
 * nationality must be well formed) and writes the patient back into the profile.
 */
@AndroidEntryPoint(Fragment::class)
class PatientEditFragment : Hilt_PatientEditFragment() {

    @Inject lateinit var profilesRepo: ProfilesRepository

    private var _binding: FragmentPersoEditBinding? = null
    private val binding get() = _binding!!

    /**
     * Coded values are held here rather than in views: showPicked renders them and save reads
     * them; birthDate is an ISO date string from LocalDate.toString.
     */
    private var birthDate: String? = null
    private var bloodType: String? = null
    private var language: String? = null
    private var identifierSystem: String? = null
    private var addressUse: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPersoEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = requireArguments().getString(ARG_PROFILE_ID)!!
        // Fields the assistant read on an identity document (its patient pipeline) fill the form for review.
        val read = arguments?.getBundle(AssistantPatientPipelineFragment.ARG_ASSISTANT_FIELDS)
        // Assistant values win only where they are present; a bundle with only GIVEN replaces gn
        // and keeps the stored fn, bd and gs.
        val patient = (profilesRepo.get(id)?.profile?.p ?: JPatient()).let { p ->
            if (read == null) p else p.copy(gn = read.getString(PatientAgentTools.GIVEN) ?: p.gn, fn = read.getString(PatientAgentTools.FAMILY) ?: p.fn,
                bd = read.getString(PatientAgentTools.BIRTH_DATE) ?: p.bd, gs = read.getString(PatientAgentTools.GENDER) ?: p.gs)
        }
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🪪 edit patient of $id")
        binding.persoToolbarBack.setOnClickListener { findNavController().navigateUp() }
        // Opens the assistant's patient pipeline for the same profile.
        binding.assistantCtaBanner.root.setOnClickListener {
            findNavController().navigate(R.id.action_perso_to_patient_pipeline, bundleOf(ARG_PROFILE_ID to id))
        }

        binding.persoGivenName.setText(patient.gn)
        binding.persoFamilyName.setText(patient.fn)
        binding.persoGenderToggle.isSingleSelection = true
        // A stored gender code that matches no button leaves none checked, and save then writes
        // null.
        genderButtons().entries.firstOrNull { it.value == patient.gs }?.let { binding.persoGenderToggle.check(it.key.id) }
        birthDate = patient.bd
        bloodType = patient.bt
        language = patient.lang
        binding.persoNationality.setText(patient.nat)
        // Only the first identifier is edited, and save writes ids back with at most one entry.
        val ident = patient.ids.firstOrNull()
        identifierSystem = ident?.system
        // Falls back to idn when ids is empty.
        binding.persoIdentifierValue.setText(ident?.value ?: patient.idn)
        // Only the first address is edited; save writes adrs back with at most one entry.
        val address = patient.adrs.firstOrNull()
        binding.persoAddressLine.setText(address?.line)
        binding.persoAddressCity.setText(address?.city)
        binding.persoAddressPostal.setText(address?.postalCode)
        binding.persoAddressCountry.setText(address?.country)
        addressUse = address?.use
        // Phone and e-mail come from tels by system, falling back to tel and eml.
        binding.persoTelecomPhone.setText(patient.tels.firstOrNull { it.system == "phone" }?.value ?: patient.tel)
        binding.persoTelecomEmail.setText(patient.tels.firstOrNull { it.system == "email" }?.value ?: patient.eml)
        binding.persoGp.setText(patient.gp)
        // Runs after the coded fields are loaded so their rows show the stored values.
        showPicked()

        binding.persoBirthDateRow.setOnClickListener { pickBirthDate() }
        binding.persoBloodTypeRow.setOnClickListener {
            // Blood types serve as both code and label.
            pickOne(R.string.perso_blood_type_pick_title, BLOOD_TYPES.map { it to it }) { bloodType = it; showPicked() }
        }
        binding.persoLanguageRow.setOnClickListener {
            pickOne(R.string.perso_language_pick_title, LANGUAGES) { language = it; showPicked() }
        }
        binding.persoNationalityRow.setOnClickListener {
            // The picker writes the code, for example "BE", into the text field; the user can also
            // type, and save uppercases and checks it.
            pickOne(R.string.perso_nationality_pick_title, COUNTRIES) { binding.persoNationality.setText(it) }
        }
        binding.persoAddressCountryRow.setOnClickListener {
            pickOne(R.string.perso_address_country_pick_title, COUNTRIES) { binding.persoAddressCountry.setText(it) }
        }
        binding.persoIdentifierSystemRow.setOnClickListener {
            pickOne(R.string.perso_identifier_system_pick_title, IDENTIFIER_SYSTEMS) { identifierSystem = it; showPicked() }
        }
        binding.persoAddressUseRow.setOnClickListener {
            pickOne(R.string.perso_address_use_pick_title, ADDRESS_USES) { addressUse = it; showPicked() }
        }
        binding.persoSaveBtn.setOnClickListener { save(id) }
        binding.persoHeroBar.setOnClickListener {
            findNavController().navigate(R.id.action_perso_to_patient_chat, bundleOf(ARG_PROFILE_ID to id))
        }
    }

    /**
     * Maps each toggle button to the gender code stored in gs; it reads binding, so it works only
     * while the view exists.
     */
    private fun genderButtons(): Map<MaterialButton, String> = mapOf(
        binding.persoGenderF to "female", binding.persoGenderM to "male",
        binding.persoGenderO to "other", binding.persoGenderU to "unknown",
    )

    /** Shows the picked values (or their placeholders) in their rows. */
    private fun showPicked() {
        binding.persoBirthDate.text = birthDate ?: getString(R.string.perso_birthdate_tap_to_pick)
        binding.persoBloodType.text = bloodType ?: getString(R.string.perso_blood_type_dash)
        // A stored code missing from LANGUAGES, such as "es", shows the pick hint but stays
        // unchanged in language and is saved as it is.
        binding.persoLanguageLabel.text = LANGUAGES.firstOrNull { it.first == language }?.second ?: getString(R.string.perso_pick_hint)
        binding.persoIdentifierSystemLabel.text = getString(R.string.perso_identifier_system_label_prefix) + " " +
            (IDENTIFIER_SYSTEMS.firstOrNull { it.first == identifierSystem }?.second ?: getString(R.string.perso_pick_hint))
        binding.persoAddressUseLabel.text = getString(R.string.perso_address_use_label_prefix) + " " +
            (ADDRESS_USES.firstOrNull { it.first == addressUse }?.second ?: getString(R.string.perso_pick_hint))
    }

    private fun pickBirthDate() {
        // A missing or unparseable date opens the picker at the fixed default date.
        val d = birthDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.of(1980, 1, 1)
        // The picker counts months from zero, so 2 (March) becomes month 3 here, and monthValue -
        // 1 converts the other way.
        DatePickerDialog(requireContext(), { _, y, m, day ->
            birthDate = LocalDate.of(y, m + 1, day).toString()
            showPicked()
        }, d.year, d.monthValue - 1, d.dayOfMonth).show()
    }

    /**
     * Trims the text, and blank input becomes null so that it clears the field when saved.
     */
    private fun text(v: android.widget.TextView) = v.text?.toString()?.trim().orEmpty().ifEmpty { null }

    /**
     * Checks run in order, and the first one that fails sets an error on its field and returns
     * before anything is written.
     */
    private fun save(id: String) {
        val given = text(binding.persoGivenName)
        val family = text(binding.persoFamilyName)
        val email = text(binding.persoTelecomEmail)
        // Uppercased before the check, so "be" is saved as "BE".
        val nationality = text(binding.persoNationality)?.uppercase()
        // At least one of the given and family names must be filled.
        if (given == null && family == null) {
            binding.persoGivenName.error = getString(R.string.perso_validation_name_required)
            return
        }
        if (email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.persoTelecomEmail.error = getString(R.string.perso_email_validation)
            return
        }
        // Exactly two letters are needed; "BEL" or "B1" fails.
        if (nationality != null && !nationality.matches(Regex("[A-Z]{2}"))) {
            binding.persoNationality.error = getString(R.string.perso_validation_nationality_format)
            return
        }
        val phone = text(binding.persoTelecomPhone)
        val identifier = text(binding.persoIdentifierValue)
        val address = JAddress(
            line = text(binding.persoAddressLine), city = text(binding.persoAddressCity),
            postalCode = text(binding.persoAddressPostal), country = text(binding.persoAddressCountry)?.uppercase(),
            use = addressUse,
        )
        // Compared with an address that holds only addressUse, so picking a use with no text
        // fields gives no address, assuming JAddress compares by value.
        val hasAddress = address != JAddress(use = addressUse)
        // Read before update so the toast can tell whether the patient was created or updated.
        val created = profilesRepo.get(id)?.profile?.p == null
        // Built on copy of the old patient, so fields that the form does not show keep their
        // values; adr joins line, postal code, city and country, skipping nulls (line L, postal P,
        // no city, country C gives "L, P, C"), phone and e-mail are written both to tel/eml and to
        // tels with the phone tagged mobile, and gs comes from the checked button or is null.
        profilesRepo.update(id) { profile ->
            val old = profile.p ?: JPatient()
            profile.copy(p = old.copy(
                gn = given, fn = family,
                gs = genderButtons().entries.firstOrNull { it.key.id == binding.persoGenderToggle.checkedButtonId }?.value,
                bd = birthDate, bt = bloodType, nat = nationality, lang = language,
                idn = identifier,
                ids = identifier?.let { listOf(JIdentifier(identifierSystem, it)) }.orEmpty(),
                adr = if (hasAddress) listOfNotNull(address.line, address.postalCode, address.city, address.country).joinToString(", ") else null,
                adrs = if (hasAddress) listOf(address) else emptyList(),
                tel = phone, eml = email,
                tels = listOfNotNull(phone?.let { JTelecom("phone", it, "mobile") }, email?.let { JTelecom("email", it) }),
                gp = text(binding.persoGp),
            ))
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 patient saved for $id")
        Toast.makeText(requireContext(), if (created) R.string.perso_saved_created else R.string.perso_saved_updated, Toast.LENGTH_SHORT).show()
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * In each pair the first value is the code that is stored and the second is the label shown in
     * the picker.
     */
    private companion object {
        val BLOOD_TYPES = listOf("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-")
        val LANGUAGES = listOf("fr" to "Français", "nl" to "Nederlands", "de" to "Deutsch", "en" to "English", "ja" to "日本語")
        val COUNTRIES = listOf("BE" to "Belgique", "FR" to "France", "NL" to "Pays-Bas", "LU" to "Luxembourg",
            "DE" to "Allemagne", "GB" to "Royaume-Uni", "JP" to "Japon")
        /**
         * These system URIs are stored as JIdentifier.system for the single identifier.
         */
        val IDENTIFIER_SYSTEMS = listOf(
            "https://www.ehealth.fgov.be/standards/fhir/core/NamingSystem/ssin" to "NISS (Belgique)",
            "urn:oid:1.2.250.1.213.1.4.8" to "NIR (France)",
            "http://hl7.org/fhir/sid/passport" to "Passeport",
        )
        val ADDRESS_USES = listOf("home" to "Domicile", "work" to "Travail", "temp" to "Temporaire")
    }
}
