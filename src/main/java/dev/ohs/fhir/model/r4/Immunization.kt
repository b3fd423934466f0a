/*
 * Holds a vaccination event as an immutable record with nested Performer, Education, Reaction and
 * ProtocolApplied parts, each with its own serializer. The record and each part convert to a
 * mutable Builder through toBuilder and back through build, with required fields taken as Builder
 * constructor parameters. The occurrence, dose number and series dose count are either-or choices
 * modelled as sealed interfaces, and their from method picks the first non-null candidate. These
 * choices are handed to builders unchanged instead of through builders of their own. Status
 * strings map to a closed enum by exact code.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ImmunizationEducationSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationProtocolAppliedDoseNumberSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationProtocolAppliedSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationProtocolAppliedSeriesDosesSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationReactionSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the event of a patient being administered a vaccine or a record of an immunization as reported by a patient, a clinician or another party.
 */
@Serializable(with = ImmunizationSerializer::class)
@SerialName("Immunization")
public data class Immunization(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Immunization.ImmunizationStatusCodes>,
  public val statusReason: CodeableConcept? = null,
  public val vaccineCode: CodeableConcept,
  public val patient: Reference,
  public val encounter: Reference? = null,
  public val occurrence: Immunization.Occurrence,
  public val recorded: dev.ohs.fhir.model.r4.DateTime? = null,
  public val primarySource: Boolean? = null,
  public val reportOrigin: CodeableConcept? = null,
  public val location: Reference? = null,
  public val manufacturer: Reference? = null,
  public val lotNumber: dev.ohs.fhir.model.r4.String? = null,
  public val expirationDate: Date? = null,
  public val site: CodeableConcept? = null,
  public val route: CodeableConcept? = null,
  public val doseQuantity: Quantity? = null,
  public val performer: List<Immunization.Performer> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val isSubpotent: Boolean? = null,
  public val subpotentReason: List<CodeableConcept> = emptyList(),
  public val education: List<Immunization.Education> = emptyList(),
  public val programEligibility: List<CodeableConcept> = emptyList(),
  public val fundingSource: CodeableConcept? = null,
  public val reaction: List<Immunization.Reaction> = emptyList(),
  public val protocolApplied: List<Immunization.ProtocolApplied> = emptyList(),
) : DomainResource() {
  // A participant in the vaccination; actor is required and function is optional. It has the same
  // shape as the imaging series performer but is a separate type with its own serializer.
  @Serializable(with = ImmunizationPerformerSerializer::class)
  public data class Performer(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val function: CodeableConcept? = null,
    public val actor: Reference,
  ) : BackboneElement() {
    /**
     * Seeds the builder with the actor's builder, then copies the rest. this@Performer qualifies
     * each source because, inside apply, the builder's same-named properties are the receiver.
     */
    public fun toBuilder(): Builder =
      Builder(actor.toBuilder()).apply {
        id = this@Performer.id
        extension = this@Performer.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Performer.modifierExtension.map { it.toBuilder() }.toMutableList()
        function = this@Performer.function?.toBuilder()
      }

    public class Builder(
      public var actor: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var function: CodeableConcept.Builder? = null

      /**
       * Rebuilds both extension lists in their existing order and turns a null function builder
       * into a null function.
       */
      public fun build(): Immunization.Performer =
        Immunization.Performer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          function = function?.build(),
          actor = actor.build(),
        )
    }
  }

  // Material given to the patient. Every field is optional, so Builder has a no-argument
  // constructor.
  @Serializable(with = ImmunizationEducationSerializer::class)
  public data class Education(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val documentType: dev.ohs.fhir.model.r4.String? = null,
    public val reference: Uri? = null,
    public val publicationDate: dev.ohs.fhir.model.r4.DateTime? = null,
    public val presentationDate: dev.ohs.fhir.model.r4.DateTime? = null,
  ) : BackboneElement() {
    /**
     * Copies into a fresh Builder; each of the four optional fields is converted only when it is
     * non-null and otherwise stays null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Education.id
        extension = this@Education.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Education.modifierExtension.map { it.toBuilder() }.toMutableList()
        documentType = this@Education.documentType?.toBuilder()
        reference = this@Education.reference?.toBuilder()
        publicationDate = this@Education.publicationDate?.toBuilder()
        presentationDate = this@Education.presentationDate?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var documentType: dev.ohs.fhir.model.r4.String.Builder? = null

      public var reference: Uri.Builder? = null

      public var publicationDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      public var presentationDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      /**
       * Produces an Education even when nothing was set, giving all nulls and empty lists.
       */
      public fun build(): Immunization.Education =
        Immunization.Education(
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

  // A recorded reaction with an optional date, detail reference and reported flag. reported uses
  // this package's Boolean model type, which has its own builder, not kotlin.Boolean.
  @Serializable(with = ImmunizationReactionSerializer::class)
  public data class Reaction(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val date: dev.ohs.fhir.model.r4.DateTime? = null,
    public val detail: Reference? = null,
    public val reported: Boolean? = null,
  ) : BackboneElement() {
    /**
     * Follows the same copy pattern as Education: there are no required fields, and each optional
     * one is converted only when present.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Reaction.id
        extension = this@Reaction.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Reaction.modifierExtension.map { it.toBuilder() }.toMutableList()
        date = this@Reaction.date?.toBuilder()
        detail = this@Reaction.detail?.toBuilder()
        reported = this@Reaction.reported?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      public var detail: Reference.Builder? = null

      public var reported: Boolean.Builder? = null

      /**
       * All three optional values go back through their builders, so an empty Builder yields a
       * Reaction holding only defaults.
       */
      public fun build(): Immunization.Reaction =
        Immunization.Reaction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          date = date?.build(),
          detail = detail?.build(),
          reported = reported?.build(),
        )
    }
  }

  // Describes which protocol dose this administration counts as. doseNumber is required and
  // seriesDoses is optional, and each is given either as a number or as text.
  @Serializable(with = ImmunizationProtocolAppliedSerializer::class)
  public data class ProtocolApplied(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val series: dev.ohs.fhir.model.r4.String? = null,
    public val authority: Reference? = null,
    public val targetDisease: List<CodeableConcept> = emptyList(),
    public val doseNumber: Immunization.ProtocolApplied.DoseNumber,
    public val seriesDoses: Immunization.ProtocolApplied.SeriesDoses? = null,
  ) : BackboneElement() {
    /**
     * Either-or choice between a positive integer and text for the dose number. Inside this
     * interface the nested case named String shadows the package's String, which is why the
     * wrapped value types are written with the full package path.
     */
    @Serializable(with = ImmunizationProtocolAppliedDoseNumberSerializer::class)
    public sealed interface DoseNumber {
      public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : DoseNumber

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : DoseNumber

      /**
       * Casts with as? to read one side of the choice; asPositiveInt on a String case returns null
       * instead of throwing.
       */
      public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

      public fun asString(): String? = this as? String

      public companion object {
        /**
         * Builds the choice from two decoded candidates and prefers the number. With both present
         * the text is dropped, with only text the String case is returned, and with neither the
         * result is null. It is internal, so only code in the same module can call it.
         */
        internal fun from(
          positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4.String?,
        ): DoseNumber? =
          when {
            positiveIntValue != null -> PositiveInt(positiveIntValue)
            stringValue != null -> String(stringValue)
            else -> null
          }
      }
    }

    /**
     * Same either-or layout as DoseNumber, used for the total dose count. It is optional on
     * ProtocolApplied, so a null from from can be stored directly.
     */
    @Serializable(with = ImmunizationProtocolAppliedSeriesDosesSerializer::class)
    public sealed interface SeriesDoses {
      public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : SeriesDoses

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : SeriesDoses

      public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

      public fun asString(): String? = this as? String

      public companion object {
        /**
         * Uses the same priority as DoseNumber.from: PositiveInt first, then String, then null.
         */
        internal fun from(
          positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4.String?,
        ): SeriesDoses? =
          when {
            positiveIntValue != null -> PositiveInt(positiveIntValue)
            stringValue != null -> String(stringValue)
            else -> null
          }
      }
    }

    /**
     * doseNumber and seriesDoses are handed to the builder as the same objects because they have
     * no builder form. The remaining optional fields and the targetDisease list are converted the
     * same way as elsewhere.
     */
    public fun toBuilder(): Builder =
      Builder(doseNumber).apply {
        id = this@ProtocolApplied.id
        extension = this@ProtocolApplied.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ProtocolApplied.modifierExtension.map { it.toBuilder() }.toMutableList()
        series = this@ProtocolApplied.series?.toBuilder()
        authority = this@ProtocolApplied.authority?.toBuilder()
        targetDisease = this@ProtocolApplied.targetDisease.map { it.toBuilder() }.toMutableList()
        seriesDoses = this@ProtocolApplied.seriesDoses
      }

    /**
     * doseNumber is a constructor parameter because ProtocolApplied requires it; to switch between
     * number and text, assign a different DoseNumber case.
     */
    public class Builder(
      public var doseNumber: Immunization.ProtocolApplied.DoseNumber,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var series: dev.ohs.fhir.model.r4.String.Builder? = null

      public var authority: Reference.Builder? = null

      public var targetDisease: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Holds the finished choice value rather than a builder, so build passes the reference
       * through untouched.
       */
      public var seriesDoses: Immunization.ProtocolApplied.SeriesDoses? = null

      /**
       * Only series, authority and targetDisease go through their builders here; doseNumber and
       * seriesDoses are returned as held.
       */
      public fun build(): Immunization.ProtocolApplied =
        Immunization.ProtocolApplied(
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
  }

  // Either-or choice for when the vaccine was given, as a date-time or as free text. It is
  // required on Immunization, so every instance and builder holds exactly one case.
  @Serializable(with = ImmunizationOccurrenceSerializer::class)
  public sealed interface Occurrence {
    /**
     * Inside Occurrence, the name DateTime refers to this case class, hence the full package path
     * on the wrapped type.
     */
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Occurrence

    /**
     * Each method returns the matching case or null; for example, asString on a DateTime case
     * gives null.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Prefers the date-time: if both candidates are non-null the text is ignored, and if neither
       * is present it returns null. Callers must handle that null before building an Immunization,
       * because occurrence is not nullable.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): Occurrence? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  // The three status codes with their shared code system. display is null for all three, so a
  // label cannot be taken from display here.
  public enum class ImmunizationStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Completed("completed", "http://hl7.org/fhir/event-status", null),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/event-status", null),
    NotDone("not-done", "http://hl7.org/fhir/event-status", null);

    /**
     * Writes the lowercase code, so NotDone prints as not-done.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact-match lookup over the three codes; "done" or "Completed" throws an
       * IllegalArgumentException with the offending code in the message.
       */
      public fun fromCode(code: kotlin.String): ImmunizationStatusCodes =
        when (code) {
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "not-done" -> NotDone
          else -> throw IllegalArgumentException("Unknown code $code for enum ImmunizationStatusCodes")
        }
    }
  }

  // The four required values go into the constructor: status and occurrence as the same objects,
  // vaccineCode and patient as fresh builders. All other fields are copied afterwards, and nested
  // parts recurse through their own toBuilder.
  public override fun toBuilder(): Builder =
    Builder(status, vaccineCode.toBuilder(), patient.toBuilder(), occurrence).apply {
      // this@Immunization is needed on every source because, inside apply, the bare names would
      // refer to the builder's own properties.
      id = this@Immunization.id
      meta = this@Immunization.meta?.toBuilder()
      implicitRules = this@Immunization.implicitRules?.toBuilder()
      language = this@Immunization.language?.toBuilder()
      text = this@Immunization.text?.toBuilder()
      contained = this@Immunization.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Immunization.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Immunization.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Immunization.identifier.map { it.toBuilder() }.toMutableList()
      statusReason = this@Immunization.statusReason?.toBuilder()
      encounter = this@Immunization.encounter?.toBuilder()
      recorded = this@Immunization.recorded?.toBuilder()
      // primarySource and isSubpotent are this package's Boolean type, so they convert through
      // Boolean.Builder like any other element.
      primarySource = this@Immunization.primarySource?.toBuilder()
      reportOrigin = this@Immunization.reportOrigin?.toBuilder()
      location = this@Immunization.location?.toBuilder()
      manufacturer = this@Immunization.manufacturer?.toBuilder()
      lotNumber = this@Immunization.lotNumber?.toBuilder()
      expirationDate = this@Immunization.expirationDate?.toBuilder()
      site = this@Immunization.site?.toBuilder()
      route = this@Immunization.route?.toBuilder()
      doseQuantity = this@Immunization.doseQuantity?.toBuilder()
      performer = this@Immunization.performer.map { it.toBuilder() }.toMutableList()
      note = this@Immunization.note.map { it.toBuilder() }.toMutableList()
      reasonCode = this@Immunization.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@Immunization.reasonReference.map { it.toBuilder() }.toMutableList()
      isSubpotent = this@Immunization.isSubpotent?.toBuilder()
      subpotentReason = this@Immunization.subpotentReason.map { it.toBuilder() }.toMutableList()
      education = this@Immunization.education.map { it.toBuilder() }.toMutableList()
      programEligibility = this@Immunization.programEligibility.map { it.toBuilder() }.toMutableList()
      fundingSource = this@Immunization.fundingSource?.toBuilder()
      reaction = this@Immunization.reaction.map { it.toBuilder() }.toMutableList()
      protocolApplied = this@Immunization.protocolApplied.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of the whole record, extending DomainResource.Builder. The required values are
  // constructor parameters and can be replaced later because they are var.
  public class Builder(
    public var status: Enumeration<Immunization.ImmunizationStatusCodes>,
    public var vaccineCode: CodeableConcept.Builder,
    public var patient: Reference.Builder,
    public var occurrence: Immunization.Occurrence,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Takes builders of any resource type through the shared Resource.Builder base.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * statusReason is set independently of status; nothing in this builder ties it to a particular
     * status code.
     */
    public var statusReason: CodeableConcept.Builder? = null

    public var encounter: Reference.Builder? = null

    public var recorded: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var primarySource: Boolean.Builder? = null

    public var reportOrigin: CodeableConcept.Builder? = null

    public var location: Reference.Builder? = null

    public var manufacturer: Reference.Builder? = null

    public var lotNumber: dev.ohs.fhir.model.r4.String.Builder? = null

    public var expirationDate: Date.Builder? = null

    public var site: CodeableConcept.Builder? = null

    public var route: CodeableConcept.Builder? = null

    public var doseQuantity: Quantity.Builder? = null

    /**
     * Per-part builders: performers, education entries, reactions and protocolApplied entries are
     * each edited through their own nested Builder.
     */
    public var performer: MutableList<Immunization.Performer.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var isSubpotent: Boolean.Builder? = null

    public var subpotentReason: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var education: MutableList<Immunization.Education.Builder> = mutableListOf()

    public var programEligibility: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var fundingSource: CodeableConcept.Builder? = null

    public var reaction: MutableList<Immunization.Reaction.Builder> = mutableListOf()

    /**
     * Each ProtocolApplied builder already holds its required dose number, so no further setup is
     * needed before build.
     */
    public var protocolApplied: MutableList<Immunization.ProtocolApplied.Builder> = mutableListOf()

    /**
     * Assembles the record from the current builder state. status and occurrence are used as held,
     * vaccineCode and patient are built, nullable builders map to null, and each list is built in
     * order. If any nested build throws, no Immunization is returned.
     */
    public override fun build(): Immunization =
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
}
