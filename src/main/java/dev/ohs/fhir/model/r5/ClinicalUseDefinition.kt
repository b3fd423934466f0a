/*
 * Represents a clinical use definition as an immutable data class with a mutable Builder, an enum
 * of type codes, and nested element classes for contraindication, indication, interaction,
 * undesirable effect and warning, each bound to its own serializer. The Builder converts the
 * top-level element and list fields into builders, but passes the five nested elements through as
 * plain values. Two choice fields, the indication duration and the interactant item, are sealed
 * interfaces whose from factory picks the first non-null candidate. Indication reuses
 * Contraindication.OtherTherapy for its own list of other therapies. Only type is required at the
 * top level.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionContraindicationOtherTherapySerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionContraindicationSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionIndicationDurationSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionIndicationSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionInteractionInteractantItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionInteractionInteractantSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionInteractionSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionUndesirableEffectSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionWarningSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ClinicalUseDefinitionSerializer::class)
data class ClinicalUseDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: Enumeration<ClinicalUseDefinition.ClinicalUseDefinitionType>,
  val category: List<CodeableConcept> = emptyList(),
  val subject: List<Reference> = emptyList(),
  val status: CodeableConcept? = null,
  val contraindication: ClinicalUseDefinition.Contraindication? = null,
  val indication: ClinicalUseDefinition.Indication? = null,
  val interaction: ClinicalUseDefinition.Interaction? = null,
  val population: List<Reference> = emptyList(),
  val library: List<Canonical> = emptyList(),
  val undesirableEffect: ClinicalUseDefinition.UndesirableEffect? = null,
  val warning: ClinicalUseDefinition.Warning? = null,
) : DomainResource() {
  /**
   * type is the only constructor argument, so the rest is copied field by field. Lists become new
   * mutable lists of builders, and optional elements become builders or stay null.
   */
  override fun toBuilder(): Builder =
    Builder(type).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.status = status?.toBuilder()
      // These five nested elements have no builder form. The Builder holds the same instances as
      // this resource, so to change one, assign a new value, for example via copy(...) on the data
      // class.
      it.contraindication = contraindication
      it.indication = indication
      it.interaction = interaction
      it.population = population.map { item -> item.toBuilder() }.toMutableList()
      it.library = library.map { item -> item.toBuilder() }.toMutableList()
      it.undesirableEffect = undesirableEffect
      it.warning = warning
    }

  /**
   * A builder made from type alone produces a resource with every list empty and every other field
   * null.
   */
  class Builder(
    var type: Enumeration<ClinicalUseDefinition.ClinicalUseDefinitionType>,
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
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var status: CodeableConcept.Builder? = null
    var contraindication: ClinicalUseDefinition.Contraindication? = null
    var indication: ClinicalUseDefinition.Indication? = null
    var interaction: ClinicalUseDefinition.Interaction? = null
    var population: MutableList<Reference.Builder> = mutableListOf()
    var library: MutableList<Canonical.Builder> = mutableListOf()
    var undesirableEffect: ClinicalUseDefinition.UndesirableEffect? = null
    var warning: ClinicalUseDefinition.Warning? = null

    /**
     * Reads the Builder's fields at the time of the call; each builder list is mapped to a new
     * read-only list of built values. No check ties type to the nested elements, so type Warning
     * with only indication set still builds.
     */
    override fun build(): ClinicalUseDefinition =
      ClinicalUseDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        type = type,
        category = category.map { it.build() },
        subject = subject.map { it.build() },
        status = status?.build(),
        contraindication = contraindication,
        indication = indication,
        interaction = interaction,
        population = population.map { it.build() },
        library = library.map { it.build() },
        undesirableEffect = undesirableEffect,
        warning = warning,
      )
  }

  /**
   * Its five codes name the same five kinds as the nested element classes below. Each constant
   * carries its wire code, code system and display label.
   */
  enum class ClinicalUseDefinitionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Indication("indication", "http://hl7.org/fhir/clinical-use-definition-type", "Indication"),
    Contraindication("contraindication", "http://hl7.org/fhir/clinical-use-definition-type", "Contraindication"),
    Interaction("interaction", "http://hl7.org/fhir/clinical-use-definition-type", "Interaction"),
    Undesirable_Effect("undesirable-effect", "http://hl7.org/fhir/clinical-use-definition-type", "Undesirable Effect"),
    Warning("warning", "http://hl7.org/fhir/clinical-use-definition-type", "Warning");

    /**
     * Returns the wire code, so Undesirable_Effect prints as "undesirable-effect".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the entries for an exact, case-sensitive code match. "interaction" gives
       * Interaction, and any code not listed, such as "Interaction", throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ClinicalUseDefinitionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ClinicalUseDefinitionType")
    }
  }

  /**
   * Every field is optional or defaults to an empty list, so Contraindication() with no arguments
   * is accepted.
   */
  @Serializable(with = ClinicalUseDefinitionContraindicationSerializer::class)
  data class Contraindication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val diseaseSymptomProcedure: CodeableReference? = null,
    val diseaseStatus: CodeableReference? = null,
    val comorbidity: List<CodeableReference> = emptyList(),
    val indication: List<Reference> = emptyList(),
    val applicability: Expression? = null,
    val otherTherapy: List<ClinicalUseDefinition.Contraindication.OtherTherapy> = emptyList(),
  ) : BackboneElement() {

    /**
     * relationshipType and treatment have no defaults, so both must be given to construct an
     * OtherTherapy. Indication below also uses this class for its otherTherapy list.
     */
    @Serializable(with = ClinicalUseDefinitionContraindicationOtherTherapySerializer::class)
    data class OtherTherapy(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val relationshipType: CodeableConcept,
      val treatment: CodeableReference,
    ) : BackboneElement()
  }

  /**
   * Like Contraindication, all of its fields are optional. It adds intendedEffect, a duration
   * choice and undesirableEffect references.
   */
  @Serializable(with = ClinicalUseDefinitionIndicationSerializer::class)
  data class Indication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val diseaseSymptomProcedure: CodeableReference? = null,
    val diseaseStatus: CodeableReference? = null,
    val comorbidity: List<CodeableReference> = emptyList(),
    val intendedEffect: CodeableReference? = null,
    val duration: ClinicalUseDefinition.Indication.Duration? = null,
    val undesirableEffect: List<Reference> = emptyList(),
    val applicability: Expression? = null,
    val otherTherapy: List<ClinicalUseDefinition.Contraindication.OtherTherapy> = emptyList(),
  ) : BackboneElement() {

    /**
     * Holds at most one form of the duration: a numeric range or free text.
     */
    @Serializable(with = ClinicalUseDefinitionIndicationDurationSerializer::class)
    sealed interface Duration {
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : ClinicalUseDefinition.Indication.Duration
      /**
       * Inside Duration, the name String refers to this variant and not to Kotlin's String, which
       * is why the wrapped type is written with its full package.
       */
      data class String(val value: dev.ohs.fhir.model.r5.String) : ClinicalUseDefinition.Indication.Duration

      fun asRange(): Range? = this as? Range
      /**
       * Returns the Duration.String wrapper, not text; the model string is reached through its
       * value field. Returns null when the duration is a Range.
       */
      fun asString(): String? = this as? String

      companion object {
        /**
         * The range is checked first, so when both arguments are non-null, the string is dropped.
         * When both are null, the result is null.
         */
        internal fun from(
          durationRange: dev.ohs.fhir.model.r5.Range?,
          durationString: dev.ohs.fhir.model.r5.String?,
        ): ClinicalUseDefinition.Indication.Duration? =
          when {
            durationRange != null -> Range(durationRange)
            durationString != null -> String(durationString)
            else -> null
          }
      }
    }
  }

  /**
   * All fields are optional; interactant lists the things that interact, each with its own id and
   * extensions.
   */
  @Serializable(with = ClinicalUseDefinitionInteractionSerializer::class)
  data class Interaction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val interactant: List<ClinicalUseDefinition.Interaction.Interactant> = emptyList(),
    val type: CodeableConcept? = null,
    val effect: CodeableReference? = null,
    val incidence: CodeableConcept? = null,
    val management: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {

    /**
     * item has no default, so an Interactant cannot be built without one of the two item variants.
     */
    @Serializable(with = ClinicalUseDefinitionInteractionInteractantSerializer::class)
    data class Interactant(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val item: ClinicalUseDefinition.Interaction.Interactant.Item,
    ) : BackboneElement() {

      /**
       * The variants Reference and CodeableConcept share names with model types, so inside Item
       * those names mean the variants and the wrapped types are written with their full package.
       */
      @Serializable(with = ClinicalUseDefinitionInteractionInteractantItemSerializer::class)
      sealed interface Item {
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ClinicalUseDefinition.Interaction.Interactant.Item
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ClinicalUseDefinition.Interaction.Interactant.Item

        fun asReference(): Reference? = this as? Reference
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        companion object {
          /**
           * The reference is checked before the codeable concept, and the result is null when both
           * are null. Because Interactant.item is non-null, a caller must deal with a null result
           * before constructing an Interactant.
           */
          internal fun from(
            itemReference: dev.ohs.fhir.model.r5.Reference?,
            itemCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          ): ClinicalUseDefinition.Interaction.Interactant.Item? =
            when {
              itemReference != null -> Reference(itemReference)
              itemCodeableConcept != null -> CodeableConcept(itemCodeableConcept)
              else -> null
            }
        }
      }
    }
  }

  /**
   * All three fields are optional, so an empty UndesirableEffect is accepted.
   */
  @Serializable(with = ClinicalUseDefinitionUndesirableEffectSerializer::class)
  data class UndesirableEffect(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val symptomConditionEffect: CodeableReference? = null,
    val classification: CodeableConcept? = null,
    val frequencyOfOccurrence: CodeableConcept? = null,
  ) : BackboneElement()

  /**
   * description is Markdown rather than a plain string, and both fields may be null.
   */
  @Serializable(with = ClinicalUseDefinitionWarningSerializer::class)
  data class Warning(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val code: CodeableConcept? = null,
  ) : BackboneElement()
}
