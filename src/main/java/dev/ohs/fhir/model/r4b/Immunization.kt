/*
 * Represents the FHIR R4B Immunization resource, with its nested Education, Performer,
 * ProtocolApplied and Reaction elements, as immutable data classes, each paired with a mutable
 * Builder. Every edit takes the same path: toBuilder converts fields to builders, the caller
 * changes them, and build converts them back into a new object. Fields that can hold one of two
 * types (occurrence, doseNumber and seriesDoses) are sealed interfaces with one data class per
 * type. Builders store these as they are rather than converting them, and each companion's from
 * function picks the variant. Each level hands serialization to the custom serializer named in its
 * annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ImmunizationEducationSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationPerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationProtocolAppliedDoseNumberSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationProtocolAppliedSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationProtocolAppliedSeriesDosesSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationReactionSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Immunization event information. */
@SerialName("Immunization")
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
  val status: Enumeration<Immunization.ImmunizationStatusCodes>,
  val statusReason: CodeableConcept? = null,
  val vaccineCode: CodeableConcept,
  val patient: Reference,
  val encounter: Reference? = null,
  val occurrence: Immunization.Occurrence,
  val recorded: dev.ohs.fhir.model.r4b.DateTime? = null,
  val primarySource: Boolean? = null,
  val reportOrigin: CodeableConcept? = null,
  val location: Reference? = null,
  val manufacturer: Reference? = null,
  val lotNumber: dev.ohs.fhir.model.r4b.String? = null,
  val expirationDate: Date? = null,
  val site: CodeableConcept? = null,
  val route: CodeableConcept? = null,
  val doseQuantity: Quantity? = null,
  val performer: List<Immunization.Performer> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val isSubpotent: Boolean? = null,
  val subpotentReason: List<CodeableConcept> = emptyList(),
  val education: List<Immunization.Education> = emptyList(),
  val programEligibility: List<CodeableConcept> = emptyList(),
  val fundingSource: CodeableConcept? = null,
  val reaction: List<Immunization.Reaction> = emptyList(),
  val protocolApplied: List<Immunization.ProtocolApplied> = emptyList(),
) : DomainResource() {
  // The four constructor arguments are the properties without defaults. status and occurrence pass
  // through as the same references, while vaccineCode and patient become builders. All other
  // fields are filled in afterwards, and nullable single values stay null when absent.
  override fun toBuilder(): Builder = Builder(status, vaccineCode.toBuilder(), patient.toBuilder(), occurrence).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped into a new mutable list of builders, so adding or removing entries on
    // the builder leaves this immunization's lists unchanged. Empty lists map to empty mutable
    // lists.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.recorded = recorded?.toBuilder()
    // primarySource and isSubpotent use the model's Boolean type, which supplies toBuilder, not
    // kotlin.Boolean.
    b.primarySource = primarySource?.toBuilder()
    b.reportOrigin = reportOrigin?.toBuilder()
    b.location = location?.toBuilder()
    b.manufacturer = manufacturer?.toBuilder()
    b.lotNumber = lotNumber?.toBuilder()
    b.expirationDate = expirationDate?.toBuilder()
    b.site = site?.toBuilder()
    b.route = route?.toBuilder()
    b.doseQuantity = doseQuantity?.toBuilder()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.isSubpotent = isSubpotent?.toBuilder()
    b.subpotentReason = subpotentReason.map { it.toBuilder() }.toMutableList()
    b.education = education.map { it.toBuilder() }.toMutableList()
    b.programEligibility = programEligibility.map { it.toBuilder() }.toMutableList()
    b.fundingSource = fundingSource?.toBuilder()
    b.reaction = reaction.map { it.toBuilder() }.toMutableList()
    b.protocolApplied = protocolApplied.map { it.toBuilder() }.toMutableList()
  }

  // occurrence is held as a finished Immunization.Occurrence value, not a builder, so changing it
  // means assigning a new DateTime or String variant.
  open class Builder(
    open var status: Enumeration<Immunization.ImmunizationStatusCodes>,
    open var vaccineCode: CodeableConcept.Builder,
    open var patient: Reference.Builder,
    open var occurrence: Immunization.Occurrence,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var statusReason: CodeableConcept.Builder? = null
    open var encounter: Reference.Builder? = null
    /**
     * The fully qualified names show that these are the model's primitive DateTime and String, not
     * the Occurrence variants that share those names.
     */
    open var recorded: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var primarySource: Boolean.Builder? = null
    open var reportOrigin: CodeableConcept.Builder? = null
    open var location: Reference.Builder? = null
    open var manufacturer: Reference.Builder? = null
    open var lotNumber: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var expirationDate: Date.Builder? = null
    open var site: CodeableConcept.Builder? = null
    open var route: CodeableConcept.Builder? = null
    open var doseQuantity: Quantity.Builder? = null
    open var performer: MutableList<Immunization.Performer.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var isSubpotent: Boolean.Builder? = null
    open var subpotentReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var education: MutableList<Immunization.Education.Builder> = mutableListOf()
    open var programEligibility: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var fundingSource: CodeableConcept.Builder? = null
    open var reaction: MutableList<Immunization.Reaction.Builder> = mutableListOf()
    open var protocolApplied: MutableList<Immunization.ProtocolApplied.Builder> = mutableListOf()

    /**
     * status and occurrence go into the new Immunization unchanged, while every builder field is
     * built here. The result holds no builders, and the builder keeps no reference to it, so it
     * can be built again.
     */
    override fun build(): Immunization = Immunization(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      status = status,
      statusReason = statusReason?.build(),
      vaccineCode = vaccineCode.build(),
      patient = patient.build(),
      encounter = encounter?.build(),
      occurrence = occurrence,
      recorded = recorded?.build(),
      primarySource = primarySource?.build(),
      reportOrigin = reportOrigin?.build(),
      location = location?.build(),
      manufacturer = manufacturer?.build(),
      lotNumber = lotNumber?.build(),
      expirationDate = expirationDate?.build(),
      site = site?.build(),
      route = route?.build(),
      doseQuantity = doseQuantity?.build(),
      performer = performer.map { it.build() },
      note = note.map { it.build() },
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      isSubpotent = isSubpotent?.build(),
      subpotentReason = subpotentReason.map { it.build() },
      education = education.map { it.build() },
      programEligibility = programEligibility.map { it.build() },
      fundingSource = fundingSource?.build(),
      reaction = reaction.map { it.build() },
      protocolApplied = protocolApplied.map { it.build() },
    )
  }

  // Every field of Education is optional, so its Builder needs no constructor arguments and an
  // Education with nothing set is allowed.
  @Serializable(with = ImmunizationEducationSerializer::class)
  data class Education(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val documentType: dev.ohs.fhir.model.r4b.String? = null,
    val reference: Uri? = null,
    val publicationDate: dev.ohs.fhir.model.r4b.DateTime? = null,
    val presentationDate: dev.ohs.fhir.model.r4b.DateTime? = null,
  ) : BackboneElement() {
    /**
     * documentType and the two dates use the model's String and DateTime types, written out in
     * full. Absent values stay null rather than becoming empty builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.documentType = documentType?.toBuilder()
      b.reference = reference?.toBuilder()
      b.publicationDate = publicationDate?.toBuilder()
      b.presentationDate = presentationDate?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var documentType: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var reference: Uri.Builder? = null
      open var publicationDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
      open var presentationDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null

      open fun build(): Immunization.Education = Immunization.Education(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        documentType = documentType?.build(),
        reference = reference?.build(),
        publicationDate = publicationDate?.build(),
        presentationDate = presentationDate?.build(),
      )
    }
  }

  // Each constant carries its wire code and a shared system URI. display is null for all three, so
  // this enum never supplies display text.
  enum class ImmunizationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Completed("completed", "http://hl7.org/fhir/event-status", null),
    /**
     * The names use underscores where the wire code has hyphens; for example, Not_Done matches
     * "not-done". This means valueOf cannot parse wire codes, and fromCode must be used instead.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", null),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", null),
    ;

    /**
     * toString returns the wire code, so Not_Done prints as "not-done".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * An exact, case-sensitive lookup of the three codes; "done" or "Completed" throws
       * IllegalArgumentException naming the code. A new constant needs a new branch here.
       */
      fun fromCode(code: kotlin.String): ImmunizationStatusCodes =
        when (code) {
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "not-done" -> Not_Done
          else -> throw IllegalArgumentException("Unknown code $code for enum ImmunizationStatusCodes")
        }
    }
  }

  // A value that is either a DateTime or a String. Because it is a sealed interface, a when over
  // its two variants needs no else branch.
  @Serializable(with = ImmunizationOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Each accessor uses an as? cast and returns the variant or null. For example, on an
     * Occurrence.String, asDateTime() gives null and asString() gives the same instance.
     */
    fun asDateTime(): Immunization.Occurrence.DateTime? = this as? Immunization.Occurrence.DateTime
    fun asString(): Immunization.Occurrence.String? = this as? Immunization.Occurrence.String

    /**
     * Inside Occurrence, the simple names DateTime and String refer to these nested classes. The
     * wrapped primitive types are therefore written with their full package name.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Immunization.Occurrence
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Immunization.Occurrence

    companion object {
      /**
       * Picks the variant from two nullable inputs and checks DateTime first. If both are present,
       * the result is a DateTime variant and the string is dropped. If only the string is present,
       * the result is a String variant. If neither is present, the result is null, which the
       * caller must handle because Immunization.occurrence is non-null.
       */
      fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        occurrenceString: dev.ohs.fhir.model.r4b.String?,
      ): Immunization.Occurrence? = when {
        occurrenceDateTime != null -> Immunization.Occurrence.DateTime(occurrenceDateTime)
        occurrenceString != null -> Immunization.Occurrence.String(occurrenceString)
        else -> null
      }
    }
  }

  // A performer entry with a required actor and an optional function. It has the same shape as
  // ImagingStudy.Series.Performer but is a separate type with its own serializer.
  @Serializable(with = ImmunizationPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement() {
    /**
     * actor becomes the constructor argument, function stays null when absent, and both extension
     * lists get new mutable lists.
     */
    open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.function = function?.toBuilder()
    }

    open class Builder(
      open var actor: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var function: CodeableConcept.Builder? = null

      open fun build(): Immunization.Performer = Immunization.Performer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        function = function?.build(),
        actor = actor.build(),
      )
    }
  }

  // doseNumber has no default and is a sealed DoseNumber value, so both this class and its Builder
  // require it. seriesDoses is optional and has the same two-variant shape.
  @Serializable(with = ImmunizationProtocolAppliedSerializer::class)
  data class ProtocolApplied(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val series: dev.ohs.fhir.model.r4b.String? = null,
    val authority: Reference? = null,
    val targetDisease: List<CodeableConcept> = emptyList(),
    val doseNumber: Immunization.ProtocolApplied.DoseNumber,
    val seriesDoses: Immunization.ProtocolApplied.SeriesDoses? = null,
  ) : BackboneElement() {
    /**
     * doseNumber and seriesDoses pass through as the same values, not as builders, because the
     * builder stores their variant types directly.
     */
    open fun toBuilder(): Builder = Builder(doseNumber).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.series = series?.toBuilder()
      b.authority = authority?.toBuilder()
      b.targetDisease = targetDisease.map { it.toBuilder() }.toMutableList()
      b.seriesDoses = seriesDoses
    }

    /**
     * The builder holds doseNumber and seriesDoses as finished variant values. Changing either one
     * means assigning a new PositiveInt or String variant.
     */
    open class Builder(
      open var doseNumber: Immunization.ProtocolApplied.DoseNumber,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var series: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var authority: Reference.Builder? = null
      open var targetDisease: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var seriesDoses: Immunization.ProtocolApplied.SeriesDoses? = null

      /**
       * build passes doseNumber and seriesDoses on unchanged and builds only the builder-typed
       * fields.
       */
      open fun build(): Immunization.ProtocolApplied = Immunization.ProtocolApplied(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        series = series?.build(),
        authority = authority?.build(),
        targetDisease = targetDisease.map { it.build() },
        doseNumber = doseNumber,
        seriesDoses = seriesDoses,
      )
    }

    /**
     * The dose number as either a PositiveInt or a String variant. The variant names hide the
     * model's primitives inside this interface, which is why each wrapped value uses a fully
     * qualified type.
     */
    @Serializable(with = ImmunizationProtocolAppliedDoseNumberSerializer::class)
    sealed interface DoseNumber {
      /**
       * Each accessor returns this cast to the named variant, or null; for example,
       * DoseNumber.String(...).asPositiveInt() is null.
       */
      fun asPositiveInt(): Immunization.ProtocolApplied.DoseNumber.PositiveInt? = this as? Immunization.ProtocolApplied.DoseNumber.PositiveInt
      fun asString(): Immunization.ProtocolApplied.DoseNumber.String? = this as? Immunization.ProtocolApplied.DoseNumber.String

      data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : Immunization.ProtocolApplied.DoseNumber
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Immunization.ProtocolApplied.DoseNumber

      companion object {
        /**
         * PositiveInt wins when both inputs are set, and only stringValue gives a String variant.
         * With neither input the result is null, which cannot be passed to ProtocolApplied or its
         * Builder without a check.
         */
        fun from(
          positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
        ): Immunization.ProtocolApplied.DoseNumber? = when {
          positiveIntValue != null -> Immunization.ProtocolApplied.DoseNumber.PositiveInt(positiveIntValue)
          stringValue != null -> Immunization.ProtocolApplied.DoseNumber.String(stringValue)
          else -> null
        }
      }
    }

    /**
     * Has the same two-variant shape as DoseNumber but is a distinct type, so a DoseNumber value
     * cannot be used where SeriesDoses is expected.
     */
    @Serializable(with = ImmunizationProtocolAppliedSeriesDosesSerializer::class)
    sealed interface SeriesDoses {
      fun asPositiveInt(): Immunization.ProtocolApplied.SeriesDoses.PositiveInt? = this as? Immunization.ProtocolApplied.SeriesDoses.PositiveInt
      fun asString(): Immunization.ProtocolApplied.SeriesDoses.String? = this as? Immunization.ProtocolApplied.SeriesDoses.String

      data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : Immunization.ProtocolApplied.SeriesDoses
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Immunization.ProtocolApplied.SeriesDoses

      companion object {
        /**
         * Uses the same order as DoseNumber.from: PositiveInt first, then String, otherwise null.
         * A null result fits seriesDoses directly, because that property is nullable.
         */
        fun from(
          positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
        ): Immunization.ProtocolApplied.SeriesDoses? = when {
          positiveIntValue != null -> Immunization.ProtocolApplied.SeriesDoses.PositiveInt(positiveIntValue)
          stringValue != null -> Immunization.ProtocolApplied.SeriesDoses.String(stringValue)
          else -> null
        }
      }
    }
  }

  // Every field of Reaction is optional, so an empty Reaction can be built and its Builder takes
  // no constructor arguments.
  @Serializable(with = ImmunizationReactionSerializer::class)
  data class Reaction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val date: dev.ohs.fhir.model.r4b.DateTime? = null,
    val detail: Reference? = null,
    val reported: Boolean? = null,
  ) : BackboneElement() {
    /**
     * date, detail and reported stay null when absent. reported uses the model's Boolean type,
     * which supplies toBuilder.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.date = date?.toBuilder()
      b.detail = detail?.toBuilder()
      b.reported = reported?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
      open var detail: Reference.Builder? = null
      open var reported: Boolean.Builder? = null

      /**
       * Each unset optional builder maps to null, so a Builder built straight away gives a
       * Reaction with null fields and empty lists.
       */
      open fun build(): Immunization.Reaction = Immunization.Reaction(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        date = date?.build(),
        detail = detail?.build(),
        reported = reported?.build(),
      )
    }
  }
}
