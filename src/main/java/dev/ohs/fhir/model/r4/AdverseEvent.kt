/*
 * Holds an adverse event record as immutable data classes: a suspect entity type is nested inside
 * it, a causality type is nested inside that, and each is paired with a mutable Builder. toBuilder
 * turns an instance into a builder by calling toBuilder on every child value, and build reverses
 * this by calling build on each child builder, so an edit is toBuilder, change the vars, then
 * build. Fields with no default (actuality and subject here, instance on a suspect entity) become
 * Builder constructor arguments, so no builder exists without them. Enumeration values pass
 * between instance and builder as the same objects rather than being rebuilt.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AdverseEventSerializer
import dev.ohs.fhir.model.r4.serializers.AdverseEventSuspectEntityCausalitySerializer
import dev.ohs.fhir.model.r4.serializers.AdverseEventSuspectEntitySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Actual or  potential/avoided event causing unintended physical injury resulting from or contributed to by medical care, a research study or other healthcare setting factors that requires additional monitoring, treatment, or hospitalization, or that results in death.
 */
@Serializable(with = AdverseEventSerializer::class)
@SerialName("AdverseEvent")
public data class AdverseEvent(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: Identifier? = null,
  public val actuality: Enumeration<AdverseEvent.AdverseEventActuality>,
  public val category: List<CodeableConcept> = emptyList(),
  public val event: CodeableConcept? = null,
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val date: DateTime? = null,
  public val detected: DateTime? = null,
  public val recordedDate: DateTime? = null,
  public val resultingCondition: List<Reference> = emptyList(),
  public val location: Reference? = null,
  public val seriousness: CodeableConcept? = null,
  public val severity: CodeableConcept? = null,
  public val outcome: CodeableConcept? = null,
  public val recorder: Reference? = null,
  public val contributor: List<Reference> = emptyList(),
  public val suspectEntity: List<AdverseEvent.SuspectEntity> = emptyList(),
  public val subjectMedicalHistory: List<Reference> = emptyList(),
  public val referenceDocument: List<Reference> = emptyList(),
  public val study: List<Reference> = emptyList(),
) : DomainResource() {
  // One suspected cause of the event: instance is its only field without a default, and causality
  // holds zero or more assessments of it. Reading and writing go through the named serializer
  // rather than a generated one.
  @Serializable(with = AdverseEventSuspectEntitySerializer::class)
  public data class SuspectEntity(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val instance: Reference,
    public val causality: List<AdverseEvent.SuspectEntity.Causality> = emptyList(),
  ) : BackboneElement() {
    /**
     * One assessment linking its suspect entity to the event; every field is optional, so
     * Causality() with no arguments is a valid value and its Builder needs no constructor
     * arguments.
     */
    @Serializable(with = AdverseEventSuspectEntityCausalitySerializer::class)
    public data class Causality(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val assessment: CodeableConcept? = null,
      public val productRelatedness: String? = null,
      public val author: Reference? = null,
      public val method: CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * Lists are mapped element by element into fresh mutable lists of builders, and each
       * nullable child is converted only when present, so null stays null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          // Inside apply the bare names resolve to the Builder's own vars, so the labeled
          // this@Causality is needed to read the source; plain id = id would assign the builder's
          // field to itself and drop the data.
          id = this@Causality.id
          extension = this@Causality.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Causality.modifierExtension.map { it.toBuilder() }.toMutableList()
          assessment = this@Causality.assessment?.toBuilder()
          // String here is the package's own String type, not kotlin.String, as its Builder shows;
          // the id fields spell out kotlin.String to keep the two apart.
          productRelatedness = this@Causality.productRelatedness?.toBuilder()
          author = this@Causality.author?.toBuilder()
          method = this@Causality.method?.toBuilder()
        }

      /**
       * Every var starts empty or null, so build on a fresh builder gives a value equal to
       * Causality().
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var assessment: CodeableConcept.Builder? = null

        public var productRelatedness: String.Builder? = null

        public var author: Reference.Builder? = null

        public var method: CodeableConcept.Builder? = null

        /**
         * Each list is mapped into a new list, so adding to or removing from the builder's lists
         * afterwards does not change a value already built; unset optional fields stay null.
         */
        public fun build(): AdverseEvent.SuspectEntity.Causality =
          AdverseEvent.SuspectEntity.Causality(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            assessment = assessment?.build(),
            productRelatedness = productRelatedness?.build(),
            author = author?.build(),
            method = method?.build(),
          )
      }
    }

    /**
     * The required instance is converted first for the Builder constructor, then apply fills the
     * rest, turning each causality into a Causality.Builder through the method above.
     */
    public fun toBuilder(): Builder =
      Builder(instance.toBuilder()).apply {
        id = this@SuspectEntity.id
        extension = this@SuspectEntity.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SuspectEntity.modifierExtension.map { it.toBuilder() }.toMutableList()
        causality = this@SuspectEntity.causality.map { it.toBuilder() }.toMutableList()
      }

    /**
     * instance is a constructor var because SuspectEntity has no default for it, but it can still
     * be replaced before build.
     */
    public class Builder(
      public var instance: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var causality: MutableList<AdverseEvent.SuspectEntity.Causality.Builder> = mutableListOf()

      public fun build(): AdverseEvent.SuspectEntity =
        AdverseEvent.SuspectEntity(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          instance = instance.build(),
          causality = causality.map { it.build() },
        )
    }
  }

  // Each constant carries its wire code, the code system it belongs to and a display label;
  // display is nullable in the type although both constants set one.
  public enum class AdverseEventActuality(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Actual("actual", "http://hl7.org/fhir/adverse-event-actuality", "Adverse Event"),
    Potential("potential", "http://hl7.org/fhir/adverse-event-actuality", "Potential Adverse Event");

    /**
     * Printing a constant gives its wire code, not the Kotlin name, so Actual prints as actual.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverses toString by exact, case-sensitive match: fromCode("potential") gives Potential,
       * while "Potential" or any other text throws IllegalArgumentException naming the code. A new
       * constant needs its own branch here or its code will not parse.
       */
      public fun fromCode(code: kotlin.String): AdverseEventActuality =
        when (code) {
          "actual" -> Actual
          "potential" -> Potential
          else -> throw IllegalArgumentException("Unknown code $code for enum AdverseEventActuality")
        }
    }
  }

  // The two required values go to the constructor, with actuality handed over as the same
  // Enumeration object and subject converted to its builder; apply then sets every optional field
  // from this@AdverseEvent.
  public override fun toBuilder(): Builder =
    Builder(actuality, subject.toBuilder()).apply {
      id = this@AdverseEvent.id
      meta = this@AdverseEvent.meta?.toBuilder()
      implicitRules = this@AdverseEvent.implicitRules?.toBuilder()
      language = this@AdverseEvent.language?.toBuilder()
      text = this@AdverseEvent.text?.toBuilder()
      // Each contained resource is converted through its own toBuilder into the Resource.Builder
      // list.
      contained = this@AdverseEvent.contained.map { it.toBuilder() }.toMutableList()
      extension = this@AdverseEvent.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@AdverseEvent.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@AdverseEvent.identifier?.toBuilder()
      category = this@AdverseEvent.category.map { it.toBuilder() }.toMutableList()
      event = this@AdverseEvent.event?.toBuilder()
      encounter = this@AdverseEvent.encounter?.toBuilder()
      date = this@AdverseEvent.date?.toBuilder()
      detected = this@AdverseEvent.detected?.toBuilder()
      recordedDate = this@AdverseEvent.recordedDate?.toBuilder()
      resultingCondition = this@AdverseEvent.resultingCondition.map { it.toBuilder() }.toMutableList()
      location = this@AdverseEvent.location?.toBuilder()
      seriousness = this@AdverseEvent.seriousness?.toBuilder()
      severity = this@AdverseEvent.severity?.toBuilder()
      outcome = this@AdverseEvent.outcome?.toBuilder()
      recorder = this@AdverseEvent.recorder?.toBuilder()
      contributor = this@AdverseEvent.contributor.map { it.toBuilder() }.toMutableList()
      // Each suspect entity carries its own causality list, so this line converts the whole
      // two-level tree into builders.
      suspectEntity = this@AdverseEvent.suspectEntity.map { it.toBuilder() }.toMutableList()
      subjectMedicalHistory = this@AdverseEvent.subjectMedicalHistory.map { it.toBuilder() }.toMutableList()
      referenceDocument = this@AdverseEvent.referenceDocument.map { it.toBuilder() }.toMutableList()
      study = this@AdverseEvent.study.map { it.toBuilder() }.toMutableList()
    }

  // actuality and subject are vars, so a required value can be swapped after construction; it
  // extends DomainResource.Builder so it can be used where the base builder type is expected.
  public class Builder(
    public var actuality: Enumeration<AdverseEvent.AdverseEventActuality>,
    public var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Lists start empty rather than null, matching the resource's emptyList defaults, so an
     * untouched list builds to an empty list.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: Identifier.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var event: CodeableConcept.Builder? = null

    public var encounter: Reference.Builder? = null

    public var date: DateTime.Builder? = null

    public var detected: DateTime.Builder? = null

    public var recordedDate: DateTime.Builder? = null

    public var resultingCondition: MutableList<Reference.Builder> = mutableListOf()

    public var location: Reference.Builder? = null

    public var seriousness: CodeableConcept.Builder? = null

    public var severity: CodeableConcept.Builder? = null

    public var outcome: CodeableConcept.Builder? = null

    public var recorder: Reference.Builder? = null

    public var contributor: MutableList<Reference.Builder> = mutableListOf()

    public var suspectEntity: MutableList<AdverseEvent.SuspectEntity.Builder> = mutableListOf()

    public var subjectMedicalHistory: MutableList<Reference.Builder> = mutableListOf()

    public var referenceDocument: MutableList<Reference.Builder> = mutableListOf()

    public var study: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Arguments follow the constructor's field order; subject.build() always runs since subject
     * cannot be null, and actuality is passed on as is.
     */
    public override fun build(): AdverseEvent =
      AdverseEvent(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        actuality = actuality,
        category = category.map { it.build() },
        event = event?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        date = date?.build(),
        detected = detected?.build(),
        recordedDate = recordedDate?.build(),
        resultingCondition = resultingCondition.map { it.build() },
        location = location?.build(),
        seriousness = seriousness?.build(),
        severity = severity?.build(),
        outcome = outcome?.build(),
        recorder = recorder?.build(),
        contributor = contributor.map { it.build() },
        suspectEntity = suspectEntity.map { it.build() },
        subjectMedicalHistory = subjectMedicalHistory.map { it.build() },
        referenceDocument = referenceDocument.map { it.build() },
        study = study.map { it.build() },
      )
  }
}
