/*
 * Holds an immutable medicinal product indication resource and its nested other-therapy entries,
 * each paired with a mutable Builder for editing. toBuilder turns each child into its own builder
 * and each list into a new MutableList, and build reverses this by calling build on every child
 * builder. An other therapy names its medication through a sealed choice of CodeableConcept or
 * Reference, which is carried through the builder as a finished value. Both
 * therapyRelationshipType and medication are required, so OtherTherapy.Builder takes them as
 * constructor arguments.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicinalProductIndicationOtherTherapyMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIndicationOtherTherapySerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIndicationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indication for the Medicinal Product.
 */
@Serializable(with = MedicinalProductIndicationSerializer::class)
@SerialName("MedicinalProductIndication")
public data class MedicinalProductIndication(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val subject: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val diseaseSymptomProcedure: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val diseaseStatus: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val comorbidity: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val intendedEffect: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val duration: Quantity? = null,
  public val otherTherapy: List<MedicinalProductIndication.OtherTherapy> = emptyList(),
  public val undesirableEffect: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val population: List<Population> = emptyList(),
) : DomainResource() {
  /**
   * Another therapy relevant to the indication; therapyRelationshipType and medication have no
   * defaults, so every instance carries both.
   */
  @Serializable(with = MedicinalProductIndicationOtherTherapySerializer::class)
  public data class OtherTherapy(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val therapyRelationshipType: dev.ohs.fhir.model.r4.CodeableConcept,
    public val medication: MedicinalProductIndication.OtherTherapy.Medication,
  ) : BackboneElement() {
    /**
     * Choice value naming the medication; the nested CodeableConcept and Reference shadow the
     * package types of the same names, so the wrapped values are written fully qualified.
     */
    @Serializable(with = MedicinalProductIndicationOtherTherapyMedicationSerializer::class)
    public sealed interface Medication {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Medication

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Medication

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * CodeableConcept takes priority: from(c, r) gives CodeableConcept(c) and drops r,
         * from(null, r) gives Reference(r), and from(null, null) gives null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Medication? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * therapyRelationshipType becomes a builder and medication is passed as the same object, since
     * Medication has no builder; only the optional fields are set in apply.
     */
    public fun toBuilder(): Builder =
      Builder(therapyRelationshipType.toBuilder(), medication).apply {
        id = this@OtherTherapy.id
        extension = this@OtherTherapy.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@OtherTherapy.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Requiring both values at construction keeps build from ever producing an OtherTherapy
     * without them.
     */
    public class Builder(
      public var therapyRelationshipType: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var medication: MedicinalProductIndication.OtherTherapy.Medication,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * medication is passed through unchanged, so to change it assign a new
       * Medication.CodeableConcept or Medication.Reference.
       */
      public fun build(): MedicinalProductIndication.OtherTherapy =
        MedicinalProductIndication.OtherTherapy(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          therapyRelationshipType = therapyRelationshipType.build(),
          medication = medication,
        )
    }
  }

  /**
   * Maps every field to a builder, turning the subject, comorbidity, otherTherapy,
   * undesirableEffect and population lists into new mutable builder lists that can be edited
   * without touching this instance.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@MedicinalProductIndication.id
      meta = this@MedicinalProductIndication.meta?.toBuilder()
      implicitRules = this@MedicinalProductIndication.implicitRules?.toBuilder()
      language = this@MedicinalProductIndication.language?.toBuilder()
      text = this@MedicinalProductIndication.text?.toBuilder()
      contained = this@MedicinalProductIndication.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProductIndication.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicinalProductIndication.modifierExtension.map { it.toBuilder() }.toMutableList()
      subject = this@MedicinalProductIndication.subject.map { it.toBuilder() }.toMutableList()
      diseaseSymptomProcedure = this@MedicinalProductIndication.diseaseSymptomProcedure?.toBuilder()
      diseaseStatus = this@MedicinalProductIndication.diseaseStatus?.toBuilder()
      comorbidity = this@MedicinalProductIndication.comorbidity.map { it.toBuilder() }.toMutableList()
      intendedEffect = this@MedicinalProductIndication.intendedEffect?.toBuilder()
      duration = this@MedicinalProductIndication.duration?.toBuilder()
      otherTherapy = this@MedicinalProductIndication.otherTherapy.map { it.toBuilder() }.toMutableList()
      undesirableEffect = this@MedicinalProductIndication.undesirableEffect.map { it.toBuilder() }.toMutableList()
      population = this@MedicinalProductIndication.population.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Resource-level builder; lists start empty and singles start null, so building it untouched
   * gives an instance with every field at its default.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var subject: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var diseaseSymptomProcedure: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var diseaseStatus: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var comorbidity: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var intendedEffect: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var duration: Quantity.Builder? = null

    public var otherTherapy: MutableList<MedicinalProductIndication.OtherTherapy.Builder> = mutableListOf()

    public var undesirableEffect: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var population: MutableList<Population.Builder> = mutableListOf()

    /**
     * Builds each child builder in turn; otherTherapy entries go through
     * OtherTherapy.Builder.build, which passes their medication through unchanged.
     */
    public override fun build(): MedicinalProductIndication =
      MedicinalProductIndication(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        subject = subject.map { it.build() },
        diseaseSymptomProcedure = diseaseSymptomProcedure?.build(),
        diseaseStatus = diseaseStatus?.build(),
        comorbidity = comorbidity.map { it.build() },
        intendedEffect = intendedEffect?.build(),
        duration = duration?.build(),
        otherTherapy = otherTherapy.map { it.build() },
        undesirableEffect = undesirableEffect.map { it.build() },
        population = population.map { it.build() },
      )
  }
}
