package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MedicinalProductContraindicationOtherTherapyMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductContraindicationOtherTherapySerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductContraindicationSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A resource that describes a contraindication for the use of a medicinal product.
 *
 * @property subject The medication for which this is a contraindication.
 * @property disease The disease, symptom or procedure for the contraindication.
 * @property diseaseStatus The status of the disease or symptom for the contraindication.
 * @property comorbidity A comorbidity (concurrent condition) or coinfection.
 * @property therapeuticIndication Information about the use of the medicinal product in relation to
 *   other therapies described as part of the indication.
 * @property otherTherapy Information about the use of the medicinal product in relation to other
 *   therapies.
 * @property population The population group to which this applies.
 */
@Serializable(with = MedicinalProductContraindicationSerializer::class)
@SerialName("MedicinalProductContraindication")
public data class MedicinalProductContraindication(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  public val subject: List<Reference> = listOf(),
  public val disease: CodeableConcept? = null,
  public val diseaseStatus: CodeableConcept? = null,
  public val comorbidity: List<CodeableConcept> = listOf(),
  public val therapeuticIndication: List<Reference> = listOf(),
  public val otherTherapy: List<OtherTherapy> = listOf(),
  public val population: List<Population> = listOf(),
) : DomainResource() {

  /** Serializer for [MedicinalProductContraindication]. */
  public companion object {


  }

  /**
   * Information about the use of the medicinal product in relation to other therapies.
   *
   * @property therapyRelationshipType The type of relationship between the medicinal product
   *   indication or contraindication and another therapy.
   * @property medication Reference to a specific medication (active substance, medicinal product
   *   or class of products) as part of an indication or contraindication.
   */
  @Serializable(with = MedicinalProductContraindicationOtherTherapySerializer::class)
  public data class OtherTherapy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    public val therapyRelationshipType: CodeableConcept,
    public val medication: Medication,
  ) : BackboneElement() {

    /** Serializer for [OtherTherapy]. */
    public companion object {


    }

    /**
     * Reference to a specific medication (active substance, medicinal product or class of
     * products) as part of an indication or contraindication.
     */
    @Serializable(with = MedicinalProductContraindicationOtherTherapyMedicationSerializer::class)
    public sealed interface Medication {

      /**
       * Inside this interface the name CodeableConcept means the nested wrapper, so this returns
       * the wrapper (read its value) and is null when the choice holds a Reference.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      /**
       * Same as above: returns the nested Reference wrapper, not the plain reference type, and
       * null for the CodeableConcept choice.
       */
      public fun asReference(): Reference? = this as? Reference

      /** Serializer for [Medication]. */
      public companion object {


        /**
         * The parameters are fully qualified because the nested wrappers shadow the plain types
         * here. If both are non-null the CodeableConcept wins and the reference is dropped; if
         * both are null the result is null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?
        ): Medication? {
          return (if (codeableConceptValue != null) codeableConceptValue else null)?.let {
                // Here CodeableConcept resolves to the nested wrapper, so this wraps the plain
                // concept as a Medication.
                CodeableConcept(it)
              }
            ?: (if (referenceValue != null) referenceValue else null)?.let { Reference(it) }
        }
      }

      /**
       * Reference to a specific medication (active substance, medicinal product or class of
       * products) as part of an indication or contraindication.
       *
       * @property value [dev.ohs.fhir.model.r4.CodeableConcept] of [Medication].
       */
      public data class CodeableConcept(val value: dev.ohs.fhir.model.r4.CodeableConcept) :
        Medication

      /**
       * Reference to a specific medication (active substance, medicinal product or class of
       * products) as part of an indication or contraindication.
       *
       * @property value [dev.ohs.fhir.model.r4.Reference] of [Medication].
       */
      public data class Reference(val value: dev.ohs.fhir.model.r4.Reference) : Medication
    }

    /** Builder for [OtherTherapy]. */
    public class Builder(
      public var therapyRelationshipType: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var medication: Medication,
    ) {
      /**
       * These defaults mirror the OtherTherapy constructor defaults: no id and no extensions.
       */
      public var id: kotlin.String? = null
      public var extension: MutableList<Extension.Builder> = mutableListOf()
      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * therapyRelationshipType and medication are required, so a built OtherTherapy always has
       * both. Medication has no builder and is passed through as the same instance.
       */
      public fun build(): OtherTherapy =
        OtherTherapy(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          therapyRelationshipType = therapyRelationshipType.build(),
          medication = medication,
        )
    }

    /**
     * The new builder holds the same Medication instance, while each nested element gets its own
     * fresh builder.
     */
    public fun toBuilder(): Builder =
      Builder(therapyRelationshipType.toBuilder(), medication)
        .also { builder ->
          builder.id = id
          // A fresh mutable list lets callers add or remove entries on the builder without
          // touching this object's read-only list.
          builder.extension = extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        }
  }

  /** Builder for [MedicinalProductContraindication]. */
  public class Builder : DomainResource.Builder() {
    /**
     * All builder fields default to null or empty, matching the constructor defaults, so
     * Builder().build() gives a resource with nothing set.
     */
    public var id: kotlin.String? = null
    public var implicitRules: Uri.Builder? = null
    public var language: Code.Builder? = null
    public var meta: Meta.Builder? = null
    public var text: Narrative.Builder? = null
    public var contained: MutableList<Resource.Builder> = mutableListOf()
    public var extension: MutableList<Extension.Builder> = mutableListOf()
    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    public var subject: MutableList<Reference.Builder> = mutableListOf()
    public var disease: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null
    public var diseaseStatus: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null
    public var comorbidity: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> =
      mutableListOf()
    public var therapeuticIndication: MutableList<Reference.Builder> = mutableListOf()
    public var otherTherapy: MutableList<OtherTherapy.Builder> = mutableListOf()
    public var population: MutableList<Population.Builder> = mutableListOf()

    /**
     * Every nested builder is built again on each call, so two calls give equal but distinct
     * objects. Null builders stay null and empty lists stay empty.
     */
    override fun build(): MedicinalProductContraindication =
      MedicinalProductContraindication(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        subject = subject.map { it.build() },
        disease = disease?.build(),
        diseaseStatus = diseaseStatus?.build(),
        comorbidity = comorbidity.map { it.build() },
        therapeuticIndication = therapeuticIndication.map { it.build() },
        otherTherapy = otherTherapy.map { it.build() },
        population = population.map { it.build() },
      )
  }

  /**
   * Each field is copied one-for-one into a builder, so build() on the result rebuilds this
   * resource's values. Later edits to the builder do not change this instance.
   */
  override fun toBuilder(): Builder =
    Builder()
      .also { builder ->
        builder.id = id
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        // Every list is mapped into a new MutableList, so the builder never shares a list with
        // this instance.
        builder.contained = contained.map { it.toBuilder() }.toMutableList()
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.subject = subject.map { it.toBuilder() }.toMutableList()
        builder.disease = disease?.toBuilder()
        builder.diseaseStatus = diseaseStatus?.toBuilder()
        builder.comorbidity = comorbidity.map { it.toBuilder() }.toMutableList()
        builder.therapeuticIndication =
          therapeuticIndication.map { it.toBuilder() }.toMutableList()
        builder.otherTherapy = otherTherapy.map { it.toBuilder() }.toMutableList()
        builder.population = population.map { it.toBuilder() }.toMutableList()
      }
}
