/*
 * Immutable model of an immunization record. Its nested parts (performers, program eligibility,
 * reactions and applied protocols) are data classes, and its occurrence is a sealed choice between
 * a date-time and a string. toBuilder passes status, vaccineCode, patient and occurrence to the
 * Builder constructor and sets every other field afterward; build reverses this, turning each
 * nested builder back into a value. Element-typed fields travel as builders. The status
 * enumeration, the occurrence choice and the nested lists travel as finished values that the
 * record and its builder share. Two status enums with identical codes are declared, and the status
 * field is typed with ImmunizationStatusCodes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ImmunizationOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationProgramEligibilitySerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationProtocolAppliedSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationReactionSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, vaccineCode, patient and occurrence have no defaults and must be supplied. occurrence is
 * non-nullable even though Occurrence.from can return null, so a caller has to settle the null
 * case before constructing a record. primarySource and isSubpotent use the package's Boolean
 * element type rather than kotlin.Boolean, which is why they can call toBuilder.
 */
@Serializable(with = ImmunizationSerializer::class)
data class Immunization(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val status: Enumeration<Immunization.ImmunizationStatusCodes>,
  val statusReason: CodeableConcept? = null,
  val vaccineCode: CodeableConcept,
  val administeredProduct: CodeableReference? = null,
  val manufacturer: CodeableReference? = null,
  val lotNumber: String? = null,
  val expirationDate: Date? = null,
  val patient: Reference,
  val encounter: Reference? = null,
  val supportingInformation: List<Reference> = emptyList(),
  val occurrence: Immunization.Occurrence,
  val primarySource: Boolean? = null,
  val informationSource: CodeableReference? = null,
  val location: Reference? = null,
  val site: CodeableConcept? = null,
  val route: CodeableConcept? = null,
  val doseQuantity: Quantity? = null,
  val performer: List<Immunization.Performer> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val isSubpotent: Boolean? = null,
  val subpotentReason: List<CodeableConcept> = emptyList(),
  val programEligibility: List<Immunization.ProgramEligibility> = emptyList(),
  val fundingSource: CodeableConcept? = null,
  val reaction: List<Immunization.Reaction> = emptyList(),
  val protocolApplied: List<Immunization.ProtocolApplied> = emptyList(),
) : DomainResource() {
  // The arguments are positional and follow the Builder's parameter order: status, vaccineCode,
  // patient, occurrence. vaccineCode and patient become builders. status and occurrence are passed
  // as they are, because the Builder stores both as finished values.
  override fun toBuilder(): Builder =
    Builder(status, vaccineCode.toBuilder(), patient.toBuilder(), occurrence).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.statusReason = statusReason?.toBuilder()
      it.administeredProduct = administeredProduct?.toBuilder()
      it.manufacturer = manufacturer?.toBuilder()
      // lotNumber is the package's String element, not kotlin.String, so it is converted to a
      // builder like any other element.
      it.lotNumber = lotNumber?.toBuilder()
      it.expirationDate = expirationDate?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
      it.primarySource = primarySource?.toBuilder()
      it.informationSource = informationSource?.toBuilder()
      it.location = location?.toBuilder()
      it.site = site?.toBuilder()
      it.route = route?.toBuilder()
      it.doseQuantity = doseQuantity?.toBuilder()
      // performer, programEligibility, reaction and protocolApplied are each copied into a new
      // mutable list that holds the same element objects. Resizing the builder's list leaves this
      // record's list unchanged.
      it.performer = performer.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.isSubpotent = isSubpotent?.toBuilder()
      it.subpotentReason = subpotentReason.map { item -> item.toBuilder() }.toMutableList()
      it.programEligibility = programEligibility.toMutableList()
      it.fundingSource = fundingSource?.toBuilder()
      it.reaction = reaction.toMutableList()
      it.protocolApplied = protocolApplied.toMutableList()
    }

  // Mutable counterpart of Immunization. It takes the four mandatory values up front, and every
  // other property starts empty or null. No checks run before build.
  class Builder(
    var status: Enumeration<Immunization.ImmunizationStatusCodes>,
    var vaccineCode: CodeableConcept.Builder,
    var patient: Reference.Builder,
    var occurrence: Immunization.Occurrence,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var statusReason: CodeableConcept.Builder? = null
    var administeredProduct: CodeableReference.Builder? = null
    var manufacturer: CodeableReference.Builder? = null
    var lotNumber: String.Builder? = null
    var expirationDate: Date.Builder? = null
    var encounter: Reference.Builder? = null
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    var primarySource: Boolean.Builder? = null
    var informationSource: CodeableReference.Builder? = null
    var location: Reference.Builder? = null
    var site: CodeableConcept.Builder? = null
    var route: CodeableConcept.Builder? = null
    var doseQuantity: Quantity.Builder? = null
    /**
     * Stores finished Performer values rather than builders. To change one performer, replace its
     * entry with a copy.
     */
    var performer: MutableList<Immunization.Performer> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var isSubpotent: Boolean.Builder? = null
    var subpotentReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    var programEligibility: MutableList<Immunization.ProgramEligibility> = mutableListOf()
    var fundingSource: CodeableConcept.Builder? = null
    var reaction: MutableList<Immunization.Reaction> = mutableListOf()
    var protocolApplied: MutableList<Immunization.ProtocolApplied> = mutableListOf()

    /**
     * Creates a new Immunization on every call. Element builders are built one by one, and the
     * nested value lists are copied with toList, so later edits to the builder do not affect a
     * record that was already built.
     */
    override fun build(): Immunization =
      Immunization(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        status = status,
        statusReason = statusReason?.build(),
        vaccineCode = vaccineCode.build(),
        administeredProduct = administeredProduct?.build(),
        manufacturer = manufacturer?.build(),
        lotNumber = lotNumber?.build(),
        expirationDate = expirationDate?.build(),
        patient = patient.build(),
        encounter = encounter?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        occurrence = occurrence,
        primarySource = primarySource?.build(),
        informationSource = informationSource?.build(),
        location = location?.build(),
        site = site?.build(),
        route = route?.build(),
        doseQuantity = doseQuantity?.build(),
        performer = performer.toList(),
        note = note.map { it.build() },
        reason = reason.map { it.build() },
        isSubpotent = isSubpotent?.build(),
        subpotentReason = subpotentReason.map { it.build() },
        programEligibility = programEligibility.toList(),
        fundingSource = fundingSource?.build(),
        reaction = reaction.toList(),
        protocolApplied = protocolApplied.toList(),
      )
  }

  // Has the same three codes and code system as ImmunizationStatusCodes but is a separate enum
  // type. A value of one cannot be assigned where the other is expected, and comparing constants
  // across the two types is always false.
  enum class ImmunizationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over entries. For example, fromCode("not-done") returns
       * Not_Done, and fromCode("Not_Done") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ImmunizationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImmunizationStatus")
    }
  }

  // The enum that Immunization.status and Builder.status wrap in Enumeration, so codes read for
  // the status field are resolved against these constants.
  enum class ImmunizationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule as ImmunizationStatus.fromCode: an exact code match, otherwise an
       * IllegalArgumentException that names the code.
       */
      fun fromCode(code: kotlin.String): ImmunizationStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImmunizationStatusCodes")
    }
  }

  // Sealed, with exactly the two nested variants, so a when over an Occurrence can be exhaustive
  // without an else branch.
  @Serializable(with = ImmunizationOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Inside Occurrence the nested DateTime and String classes hide the package types with the
     * same names, so each wrapped value has to name its type by the full package path.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Immunization.Occurrence
    data class String(val value: dev.ohs.fhir.model.r5.String) : Immunization.Occurrence

    /**
     * Safe casts: asDateTime returns null for a String variant and asString returns null for a
     * DateTime variant, instead of throwing.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asString(): String? = this as? String

    companion object {
      /**
       * Returns the first non-null candidate in a fixed order, with the date-time ahead of the
       * string. If both are given, the result is the DateTime variant and the string is dropped.
       * If both are null, the result is null. The function is internal, so it can be called only
       * from within this module.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrenceString: dev.ohs.fhir.model.r5.String?,
      ): Immunization.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrenceString != null -> String(occurrenceString)
          else -> null
        }
    }
  }

  // A participant in the immunization. actor is required and function is optional.
  @Serializable(with = ImmunizationPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  // Both program and programStatus are required, so an eligibility entry always carries both
  // concepts.
  @Serializable(with = ImmunizationProgramEligibilitySerializer::class)
  data class ProgramEligibility(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val program: CodeableConcept,
    val programStatus: CodeableConcept,
  ) : BackboneElement()

  // doseNumber is required and, like series and seriesDoses, is held as the package's String
  // element rather than as a number. A dose count is therefore kept as text.
  @Serializable(with = ImmunizationProtocolAppliedSerializer::class)
  data class ProtocolApplied(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val series: String? = null,
    val authority: Reference? = null,
    val targetDisease: List<CodeableConcept> = emptyList(),
    val doseNumber: String,
    val seriesDoses: String? = null,
  ) : BackboneElement()

  // Every field is optional, so Reaction() with no arguments is a valid value. reported uses the
  // package's Boolean element type.
  @Serializable(with = ImmunizationReactionSerializer::class)
  data class Reaction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val date: DateTime? = null,
    val manifestation: CodeableReference? = null,
    val reported: Boolean? = null,
  ) : BackboneElement()
}
