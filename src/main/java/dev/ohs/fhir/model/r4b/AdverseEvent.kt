/*
 * Models an adverse-event record as a data class of read-only properties, paired with a mutable
 * Builder, and nested SuspectEntity and Causality parts built the same way. toBuilder turns each
 * nested value into its builder and each list into a fresh mutable list. Callers edit the
 * builder's vars, and build converts everything back into a new value. The two fields with no
 * default, actuality and subject, are the Builder's constructor arguments, so a builder can never
 * lack them. Encoding is handled by the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AdverseEventSerializer
import dev.ohs.fhir.model.r4b.serializers.AdverseEventSuspectEntityCausalitySerializer
import dev.ohs.fhir.model.r4b.serializers.AdverseEventSuspectEntitySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Medical care, research study or other healthcare event causing physical injury. */
@SerialName("AdverseEvent")
@Serializable(with = AdverseEventSerializer::class)
data class AdverseEvent(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: Identifier? = null,
  val actuality: Enumeration<AdverseEvent.AdverseEventActuality>,
  val category: List<CodeableConcept> = emptyList(),
  val event: CodeableConcept? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val date: DateTime? = null,
  val detected: DateTime? = null,
  val recordedDate: DateTime? = null,
  val resultingCondition: List<Reference> = emptyList(),
  val location: Reference? = null,
  val seriousness: CodeableConcept? = null,
  val severity: CodeableConcept? = null,
  val outcome: CodeableConcept? = null,
  val recorder: Reference? = null,
  val contributor: List<Reference> = emptyList(),
  val suspectEntity: List<AdverseEvent.SuspectEntity> = emptyList(),
  val subjectMedicalHistory: List<Reference> = emptyList(),
  val referenceDocument: List<Reference> = emptyList(),
  val study: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Starts the builder from the two required values, then fills every optional field inside also.
   * subject is already passed through the constructor, so it is not set again here. actuality is
   * handed over as the same Enumeration instance, while other nested values go through toBuilder,
   * and null single fields stay null through ?.toBuilder().
   */
  override fun toBuilder(): Builder = Builder(actuality, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list becomes a new MutableList of element builders in the same order, so adding or
    // removing entries in the builder leaves this object's lists unchanged; an empty list gives an
    // empty builder list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.event = event?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.date = date?.toBuilder()
    b.detected = detected?.toBuilder()
    b.recordedDate = recordedDate?.toBuilder()
    b.resultingCondition = resultingCondition.map { it.toBuilder() }.toMutableList()
    b.location = location?.toBuilder()
    b.seriousness = seriousness?.toBuilder()
    b.severity = severity?.toBuilder()
    b.outcome = outcome?.toBuilder()
    b.recorder = recorder?.toBuilder()
    b.contributor = contributor.map { it.toBuilder() }.toMutableList()
    b.suspectEntity = suspectEntity.map { it.toBuilder() }.toMutableList()
    b.subjectMedicalHistory = subjectMedicalHistory.map { it.toBuilder() }.toMutableList()
    b.referenceDocument = referenceDocument.map { it.toBuilder() }.toMutableList()
    b.study = study.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of AdverseEvent whose constructor takes the two fields the data class has
   * no default for, so build can always supply them. Every other var starts as null or an empty
   * list, matching the data class defaults, so building a fresh builder gives those defaults.
   */
  open class Builder(
    open var actuality: Enumeration<AdverseEvent.AdverseEventActuality>,
    open var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var event: CodeableConcept.Builder? = null
    open var encounter: Reference.Builder? = null
    open var date: DateTime.Builder? = null
    open var detected: DateTime.Builder? = null
    open var recordedDate: DateTime.Builder? = null
    open var resultingCondition: MutableList<Reference.Builder> = mutableListOf()
    open var location: Reference.Builder? = null
    open var seriousness: CodeableConcept.Builder? = null
    open var severity: CodeableConcept.Builder? = null
    open var outcome: CodeableConcept.Builder? = null
    open var recorder: Reference.Builder? = null
    open var contributor: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds SuspectEntity builders rather than values, so each suspect entity and its causality
     * list can be edited in place before build.
     */
    open var suspectEntity: MutableList<AdverseEvent.SuspectEntity.Builder> = mutableListOf()
    open var subjectMedicalHistory: MutableList<Reference.Builder> = mutableListOf()
    open var referenceDocument: MutableList<Reference.Builder> = mutableListOf()
    open var study: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Creates a new AdverseEvent from the current builder state: each nested builder is built,
     * each list is mapped to built elements in order, and actuality is passed as is. The builder
     * is not cleared, so it can be changed and built again.
     */
    override fun build(): AdverseEvent = AdverseEvent(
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

  /**
   * Code set for actuality; each constant carries its wire code, the code system it belongs to and
   * a display label.
   */
  enum class AdverseEventActuality(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Actual("actual", "http://hl7.org/fhir/adverse-event-actuality", "Adverse Event"),
    Potential("potential", "http://hl7.org/fhir/adverse-event-actuality", "Potential Adverse Event"),
    ;

    /**
     * Returns the code rather than the constant name, so Actual prints as actual, for example in
     * string templates.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Reverse of code, matching the exact, case-sensitive string: fromCode("potential") returns
       * Potential, while fromCode("Potential") or any other text throws IllegalArgumentException
       * naming the code.
       */
      fun fromCode(code: kotlin.String): AdverseEventActuality =
        when (code) {
          "actual" -> Actual
          "potential" -> Potential
          else -> throw IllegalArgumentException("Unknown code $code for enum AdverseEventActuality")
        }
    }
  }

  /**
   * One suspected cause of the event: instance is required and each causality entry assesses it.
   * Like the outer class it pairs a data class with a Builder, but this Builder is a plain class
   * with no parent builder type.
   */
  @Serializable(with = AdverseEventSuspectEntitySerializer::class)
  data class SuspectEntity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val instance: Reference,
    val causality: List<AdverseEvent.SuspectEntity.Causality> = emptyList(),
  ) : BackboneElement() {
    /**
     * instance goes through the Builder constructor because it has no default; the three lists are
     * rebuilt element by element into new mutable lists.
     */
    open fun toBuilder(): Builder = Builder(instance.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.causality = causality.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var instance: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var causality: MutableList<AdverseEvent.SuspectEntity.Causality.Builder> = mutableListOf()

      /**
       * Builds instance unconditionally, since it is never null in the builder, and converts each
       * causality builder back in order.
       */
      open fun build(): AdverseEvent.SuspectEntity = AdverseEvent.SuspectEntity(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        instance = instance.build(),
        causality = causality.map { it.build() },
      )
    }

    /**
     * One causality assessment for a suspect entity. All its fields are optional, so its Builder
     * has an empty constructor and a fresh Builder builds a Causality with nulls and empty lists.
     */
    @Serializable(with = AdverseEventSuspectEntityCausalitySerializer::class)
    data class Causality(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val assessment: CodeableConcept? = null,
      val productRelatedness: String? = null,
      val author: Reference? = null,
      val method: CodeableConcept? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.assessment = assessment?.toBuilder()
        // productRelatedness is typed String, which in this package resolves to the model's own
        // String type ahead of kotlin.String, hence its toBuilder and build; plain text such as id
        // is spelled kotlin.String.
        b.productRelatedness = productRelatedness?.toBuilder()
        b.author = author?.toBuilder()
        b.method = method?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var assessment: CodeableConcept.Builder? = null
        open var productRelatedness: String.Builder? = null
        open var author: Reference.Builder? = null
        open var method: CodeableConcept.Builder? = null

        /**
         * Maps each builder field back to its value; null stays null and lists keep their order.
         */
        open fun build(): AdverseEvent.SuspectEntity.Causality = AdverseEvent.SuspectEntity.Causality(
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
  }
}
