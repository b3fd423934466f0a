/*
 * Models one clinical use issue of a product or procedure as an immutable data class and a mutable
 * Builder. It has a type enum and one optional nested element per kind of issue: contraindication,
 * indication, interaction, undesirable effect and warning. Nested elements follow the same
 * pattern, so toBuilder converts a whole tree into builders and build walks that tree back,
 * calling build on each nested builder and mapping lists in order. Choice values, namely an
 * indication's duration and an interactant's item, are sealed interfaces with no builder and pass
 * through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionContraindicationOtherTherapySerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionContraindicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionIndicationDurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionIndicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionInteractionInteractantItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionInteractionInteractantSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionInteractionSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionUndesirableEffectSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionWarningSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A single issue - either an indication, contraindication, interaction or an undesirable effect for a medicinal product, medication, device or procedure. */
@SerialName("ClinicalUseDefinition")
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
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val subject: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val contraindication: ClinicalUseDefinition.Contraindication? = null,
  val indication: ClinicalUseDefinition.Indication? = null,
  val interaction: ClinicalUseDefinition.Interaction? = null,
  val population: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val undesirableEffect: ClinicalUseDefinition.UndesirableEffect? = null,
  val warning: ClinicalUseDefinition.Warning? = null,
) : DomainResource() {
  /**
   * type is required and has no builder here, so it goes into the constructor as the same
   * Enumeration value. Every other single field is converted with ?.toBuilder(), so null stays
   * null. Each list is mapped into a new MutableList, so editing the builder's lists leaves this
   * object's lists unaffected.
   */
  override fun toBuilder(): Builder = Builder(type).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.subject = subject.map { it.toBuilder() }.toMutableList()
    b.status = status?.toBuilder()
    b.contraindication = contraindication?.toBuilder()
    b.indication = indication?.toBuilder()
    b.interaction = interaction?.toBuilder()
    b.population = population.map { it.toBuilder() }.toMutableList()
    b.undesirableEffect = undesirableEffect?.toBuilder()
    b.warning = warning?.toBuilder()
  }

  /**
   * Holds every field as a var, with nested elements kept as their builders so they can be edited
   * in place before build. Apart from type, which is the sole constructor argument, fields start
   * as null or empty lists, so Builder(type).build() gives a definition with only its type set.
   */
  open class Builder(
    open var type: Enumeration<ClinicalUseDefinition.ClinicalUseDefinitionType>,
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
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var subject: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * These five fields hold the per-kind details as single optional builders. Nothing here ties
     * which one is set to the value of type, so a builder may hold any combination of them,
     * including none.
     */
    open var contraindication: ClinicalUseDefinition.Contraindication.Builder? = null
    open var indication: ClinicalUseDefinition.Indication.Builder? = null
    open var interaction: ClinicalUseDefinition.Interaction.Builder? = null
    open var population: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var undesirableEffect: ClinicalUseDefinition.UndesirableEffect.Builder? = null
    open var warning: ClinicalUseDefinition.Warning.Builder? = null

    /**
     * Rebuilds the resource by calling build on each nested builder; lists keep their order, and
     * empty lists stay empty rather than becoming null.
     */
    override fun build(): ClinicalUseDefinition = ClinicalUseDefinition(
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
      contraindication = contraindication?.build(),
      indication = indication?.build(),
      interaction = interaction?.build(),
      population = population.map { it.build() },
      undesirableEffect = undesirableEffect?.build(),
      warning = warning?.build(),
    )
  }

  /**
   * Wire codes for the type element, all in one code system; unlike the ClinicalImpression status
   * enum, each constant carries a display text.
   */
  enum class ClinicalUseDefinitionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Indication("indication", "http://hl7.org/fhir/clinical-use-definition-type", "Indication"),
    Contraindication("contraindication", "http://hl7.org/fhir/clinical-use-definition-type", "Contraindication"),
    Interaction("interaction", "http://hl7.org/fhir/clinical-use-definition-type", "Interaction"),
    Undesirable_Effect("undesirable-effect", "http://hl7.org/fhir/clinical-use-definition-type", "Undesirable Effect"),
    Warning("warning", "http://hl7.org/fhir/clinical-use-definition-type", "Warning"),
    ;

    /**
     * Printing a constant gives its wire code; for example, Undesirable_Effect prints as
     * undesirable-effect.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the exact wire codes: undesirable-effect maps to Undesirable_Effect, while
       * the display text Undesirable Effect or the constant name throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ClinicalUseDefinitionType =
        when (code) {
          "indication" -> Indication
          "contraindication" -> Contraindication
          "interaction" -> Interaction
          "undesirable-effect" -> Undesirable_Effect
          "warning" -> Warning
          else -> throw IllegalArgumentException("Unknown code $code for enum ClinicalUseDefinitionType")
        }
    }
  }

  /**
   * Holds the diseaseSymptomProcedure, diseaseStatus, comorbidity, indication references and
   * otherTherapy entries of a contraindication. All are optional, so the Builder has no
   * constructor arguments.
   */
  @Serializable(with = ClinicalUseDefinitionContraindicationSerializer::class)
  data class Contraindication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val diseaseSymptomProcedure: CodeableReference? = null,
    val diseaseStatus: CodeableReference? = null,
    val comorbidity: List<CodeableReference> = emptyList(),
    val indication: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val otherTherapy: List<ClinicalUseDefinition.Contraindication.OtherTherapy> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.diseaseSymptomProcedure = diseaseSymptomProcedure?.toBuilder()
      b.diseaseStatus = diseaseStatus?.toBuilder()
      b.comorbidity = comorbidity.map { it.toBuilder() }.toMutableList()
      b.indication = indication.map { it.toBuilder() }.toMutableList()
      // Each other-therapy entry is turned into its own builder, which in turn holds builders for
      // its required relationshipType and therapy.
      b.otherTherapy = otherTherapy.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var diseaseSymptomProcedure: CodeableReference.Builder? = null
      open var diseaseStatus: CodeableReference.Builder? = null
      open var comorbidity: MutableList<CodeableReference.Builder> = mutableListOf()
      open var indication: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var otherTherapy: MutableList<ClinicalUseDefinition.Contraindication.OtherTherapy.Builder> = mutableListOf()

      open fun build(): ClinicalUseDefinition.Contraindication = ClinicalUseDefinition.Contraindication(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        diseaseSymptomProcedure = diseaseSymptomProcedure?.build(),
        diseaseStatus = diseaseStatus?.build(),
        comorbidity = comorbidity.map { it.build() },
        indication = indication.map { it.build() },
        otherTherapy = otherTherapy.map { it.build() },
      )
    }

    /**
     * Links another therapy to this issue through a relationship type. Both relationshipType and
     * therapy are required, so a builder cannot be created without builders for them, and build
     * always calls build on both.
     */
    @Serializable(with = ClinicalUseDefinitionContraindicationOtherTherapySerializer::class)
    data class OtherTherapy(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val relationshipType: dev.ohs.fhir.model.r4b.CodeableConcept,
      val therapy: CodeableReference,
    ) : BackboneElement() {
      /**
       * The two required values are converted first because the Builder constructor needs them;
       * only id and the extension lists remain to be set afterwards.
       */
      open fun toBuilder(): Builder = Builder(relationshipType.toBuilder(), therapy.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var relationshipType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        open var therapy: CodeableReference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): ClinicalUseDefinition.Contraindication.OtherTherapy = ClinicalUseDefinition.Contraindication.OtherTherapy(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          relationshipType = relationshipType.build(),
          therapy = therapy.build(),
        )
      }
    }
  }

  /**
   * otherTherapy reuses the OtherTherapy type nested in Contraindication, so both elements share
   * one structure, builder and serializer for that part.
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
    val undesirableEffect: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val otherTherapy: List<ClinicalUseDefinition.Contraindication.OtherTherapy> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.diseaseSymptomProcedure = diseaseSymptomProcedure?.toBuilder()
      b.diseaseStatus = diseaseStatus?.toBuilder()
      b.comorbidity = comorbidity.map { it.toBuilder() }.toMutableList()
      b.intendedEffect = intendedEffect?.toBuilder()
      // Duration is a sealed choice with no builder, so the builder shares the same value and
      // build passes it back unchanged.
      b.duration = duration
      b.undesirableEffect = undesirableEffect.map { it.toBuilder() }.toMutableList()
      b.otherTherapy = otherTherapy.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var diseaseSymptomProcedure: CodeableReference.Builder? = null
      open var diseaseStatus: CodeableReference.Builder? = null
      open var comorbidity: MutableList<CodeableReference.Builder> = mutableListOf()
      open var intendedEffect: CodeableReference.Builder? = null
      open var duration: ClinicalUseDefinition.Indication.Duration? = null
      open var undesirableEffect: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var otherTherapy: MutableList<ClinicalUseDefinition.Contraindication.OtherTherapy.Builder> = mutableListOf()

      open fun build(): ClinicalUseDefinition.Indication = ClinicalUseDefinition.Indication(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        diseaseSymptomProcedure = diseaseSymptomProcedure?.build(),
        diseaseStatus = diseaseStatus?.build(),
        comorbidity = comorbidity.map { it.build() },
        intendedEffect = intendedEffect?.build(),
        duration = duration,
        undesirableEffect = undesirableEffect.map { it.build() },
        otherTherapy = otherTherapy.map { it.build() },
      )
    }

    /**
     * Choice between a Range and a text String for how long the indication applies; each instance
     * wraps exactly one of them.
     */
    @Serializable(with = ClinicalUseDefinitionIndicationDurationSerializer::class)
    sealed interface Duration {
      fun asRange(): ClinicalUseDefinition.Indication.Duration.Range? = this as? ClinicalUseDefinition.Indication.Duration.Range
      /**
       * These return the nested Range and String variants, not the model types they wrap, and the
       * cast yields null for the other variant.
       */
      fun asString(): ClinicalUseDefinition.Indication.Duration.String? = this as? ClinicalUseDefinition.Indication.Duration.String

      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ClinicalUseDefinition.Indication.Duration
      /**
       * Inside Duration, String names this wrapper class rather than the model's String or
       * kotlin.String, so the wrapped type is fully qualified.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : ClinicalUseDefinition.Indication.Duration

      companion object {
        /**
         * Range is checked first, so when both arguments are non-null the text is dropped. For
         * example, from(r, s) gives Range(r), from(null, s) gives String(s), and from(null, null)
         * gives null.
         */
        fun from(
          asRange: dev.ohs.fhir.model.r4b.Range?,
          asString: dev.ohs.fhir.model.r4b.String?,
        ): ClinicalUseDefinition.Indication.Duration? = when {
          asRange != null -> ClinicalUseDefinition.Indication.Duration.Range(asRange)
          asString != null -> ClinicalUseDefinition.Indication.Duration.String(asString)
          else -> null
        }
      }
    }
  }

  /**
   * Holds the interactant list plus optional type, effect, incidence and management codes of an
   * interaction. Nothing is required, so the Builder needs no arguments.
   */
  @Serializable(with = ClinicalUseDefinitionInteractionSerializer::class)
  data class Interaction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val interactant: List<ClinicalUseDefinition.Interaction.Interactant> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val effect: CodeableReference? = null,
    val incidence: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val management: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Interactants are converted one by one in order, and each resulting builder keeps its item
      // choice value as it is.
      b.interactant = interactant.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.effect = effect?.toBuilder()
      b.incidence = incidence?.toBuilder()
      b.management = management.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var interactant: MutableList<ClinicalUseDefinition.Interaction.Interactant.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var effect: CodeableReference.Builder? = null
      open var incidence: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var management: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()

      open fun build(): ClinicalUseDefinition.Interaction = ClinicalUseDefinition.Interaction(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        interactant = interactant.map { it.build() },
        type = type?.build(),
        effect = effect?.build(),
        incidence = incidence?.build(),
        management = management.map { it.build() },
      )
    }

    /**
     * One party to the interaction. item is required and is a sealed choice with no builder, so it
     * goes into the Builder constructor as the value itself.
     */
    @Serializable(with = ClinicalUseDefinitionInteractionInteractantSerializer::class)
    data class Interactant(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val item: ClinicalUseDefinition.Interaction.Interactant.Item,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder(item).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Takes the item value rather than a builder; it can be reassigned through the var but never
       * set to null.
       */
      open class Builder(
        open var item: ClinicalUseDefinition.Interaction.Interactant.Item,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): ClinicalUseDefinition.Interaction.Interactant = ClinicalUseDefinition.Interaction.Interactant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          item = item,
        )
      }

      /**
       * Choice between a Reference and a CodeableConcept identifying the interactant; each
       * instance wraps exactly one of them.
       */
      @Serializable(with = ClinicalUseDefinitionInteractionInteractantItemSerializer::class)
      sealed interface Item {
        fun asReference(): ClinicalUseDefinition.Interaction.Interactant.Item.Reference? = this as? ClinicalUseDefinition.Interaction.Interactant.Item.Reference
        fun asCodeableConcept(): ClinicalUseDefinition.Interaction.Interactant.Item.CodeableConcept? = this as? ClinicalUseDefinition.Interaction.Interactant.Item.CodeableConcept

        /**
         * Inside Item, Reference and CodeableConcept name these wrappers, which is why the wrapped
         * model types are qualified; outside Item, the wrapper must be reached as Item.Reference.
         */
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ClinicalUseDefinition.Interaction.Interactant.Item
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ClinicalUseDefinition.Interaction.Interactant.Item

        companion object {
          /**
           * Reference is preferred when both arguments are given, and both null gives null.
           * Because Interactant.item is non-null, a null result must be handled before it can be
           * passed to Interactant or its Builder.
           */
          fun from(
            asReference: dev.ohs.fhir.model.r4b.Reference?,
            asCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          ): ClinicalUseDefinition.Interaction.Interactant.Item? = when {
            asReference != null -> ClinicalUseDefinition.Interaction.Interactant.Item.Reference(asReference)
            asCodeableConcept != null -> ClinicalUseDefinition.Interaction.Interactant.Item.CodeableConcept(asCodeableConcept)
            else -> null
          }
        }
      }
    }
  }

  /**
   * Holds an optional symptomConditionEffect, classification and frequencyOfOccurrence. With
   * nothing required, the Builder takes no arguments, and toBuilder and build convert the same six
   * fields.
   */
  @Serializable(with = ClinicalUseDefinitionUndesirableEffectSerializer::class)
  data class UndesirableEffect(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val symptomConditionEffect: CodeableReference? = null,
    val classification: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val frequencyOfOccurrence: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.symptomConditionEffect = symptomConditionEffect?.toBuilder()
      b.classification = classification?.toBuilder()
      b.frequencyOfOccurrence = frequencyOfOccurrence?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var symptomConditionEffect: CodeableReference.Builder? = null
      open var classification: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var frequencyOfOccurrence: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      open fun build(): ClinicalUseDefinition.UndesirableEffect = ClinicalUseDefinition.UndesirableEffect(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        symptomConditionEffect = symptomConditionEffect?.build(),
        classification = classification?.build(),
        frequencyOfOccurrence = frequencyOfOccurrence?.build(),
      )
    }
  }

  /**
   * Holds an optional Markdown description and an optional code; toBuilder and build convert both
   * with ?., so absent values remain null.
   */
  @Serializable(with = ClinicalUseDefinitionWarningSerializer::class)
  data class Warning(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.code = code?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: Markdown.Builder? = null
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      open fun build(): ClinicalUseDefinition.Warning = ClinicalUseDefinition.Warning(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        code = code?.build(),
      )
    }
  }
}
