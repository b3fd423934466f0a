/*
 * Holds a medication knowledge record as an immutable data class tree, with each level's nested
 * parts declared as nested types and serialized through the serializer classes named in their
 * annotations. Editing goes through the mutable Builder: toBuilder() turns plain datatype fields
 * into their own builders, while nested part lists are only copied into new mutable lists. build()
 * then rebuilds a new MedicationKnowledge from that state. Fields that accept one of several
 * datatypes use a sealed interface with one wrapper class per allowed type. Each such interface
 * has a companion from() that keeps the first non-null candidate in a fixed order, and as...()
 * accessors that return null on a type mismatch.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeCostCostSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeCostSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalDrugCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalDrugCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalIngredientSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalIngredientStrengthSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineDosingGuidelineSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMedicineClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMedicineClassificationSourceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMonitoringProgramSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMonographSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgePackagingSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRegulatoryMaxDispenseSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRegulatorySerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRegulatorySubstitutionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRelatedMedicationKnowledgeSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeStorageGuidelineEnvironmentalSettingSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeStorageGuidelineSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Top-level record; kotlinx.serialization uses MedicationKnowledgeSerializer instead of a
 * generated serializer. Every property has a default (null or an empty list), so
 * MedicationKnowledge() with no arguments is valid and its Builder needs no constructor
 * parameters.
 */
@Serializable(with = MedicationKnowledgeSerializer::class)
data class MedicationKnowledge(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val code: CodeableConcept? = null,
  val status: Enumeration<MedicationKnowledge.MedicationKnowledgeStatus>? = null,
  val author: Reference? = null,
  val intendedJurisdiction: List<CodeableConcept> = emptyList(),
  val name: List<String> = emptyList(),
  val relatedMedicationKnowledge: List<MedicationKnowledge.RelatedMedicationKnowledge> = emptyList(),
  val associatedMedication: List<Reference> = emptyList(),
  val productType: List<CodeableConcept> = emptyList(),
  val monograph: List<MedicationKnowledge.Monograph> = emptyList(),
  val preparationInstruction: Markdown? = null,
  val cost: List<MedicationKnowledge.Cost> = emptyList(),
  val monitoringProgram: List<MedicationKnowledge.MonitoringProgram> = emptyList(),
  val indicationGuideline: List<MedicationKnowledge.IndicationGuideline> = emptyList(),
  val medicineClassification: List<MedicationKnowledge.MedicineClassification> = emptyList(),
  val packaging: List<MedicationKnowledge.Packaging> = emptyList(),
  val clinicalUseIssue: List<Reference> = emptyList(),
  val storageGuideline: List<MedicationKnowledge.StorageGuideline> = emptyList(),
  val regulatory: List<MedicationKnowledge.Regulatory> = emptyList(),
  val definitional: MedicationKnowledge.Definitional? = null,
) : DomainResource() {
  // Copies every property into a fresh Builder. Single datatype values become builders through
  // their toBuilder(), and datatype lists are mapped element by element into MutableLists of
  // builders. The status enumeration, the definitional part and the lists of nested part types are
  // carried over as the same objects, because those nested types have no builder here.
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes its own Resource.Builder, so build() later produces new
      // element objects from the builder state instead of handing back these ones.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      // Enumeration has no builder in this code, so the same value is shared between this instance
      // and the builder.
      it.status = status
      it.author = author?.toBuilder()
      it.intendedJurisdiction = intendedJurisdiction.map { item -> item.toBuilder() }.toMutableList()
      // The items are the package's own String type, which has a builder, not kotlin.String; that
      // is why id is spelled kotlin.String throughout.
      it.name = name.map { item -> item.toBuilder() }.toMutableList()
      // Nested part lists are copied with toMutableList(): adding or removing entries on the
      // builder leaves this instance's list untouched, but the entries themselves are the same
      // immutable objects.
      it.relatedMedicationKnowledge = relatedMedicationKnowledge.toMutableList()
      it.associatedMedication = associatedMedication.map { item -> item.toBuilder() }.toMutableList()
      it.productType = productType.map { item -> item.toBuilder() }.toMutableList()
      it.monograph = monograph.toMutableList()
      it.preparationInstruction = preparationInstruction?.toBuilder()
      it.cost = cost.toMutableList()
      it.monitoringProgram = monitoringProgram.toMutableList()
      it.indicationGuideline = indicationGuideline.toMutableList()
      it.medicineClassification = medicineClassification.toMutableList()
      it.packaging = packaging.toMutableList()
      it.clinicalUseIssue = clinicalUseIssue.map { item -> item.toBuilder() }.toMutableList()
      it.storageGuideline = storageGuideline.toMutableList()
      it.regulatory = regulatory.toMutableList()
      // A single nested part with no builder, so the reference is passed through unchanged.
      it.definitional = definitional
    }

  // Mutable mirror of MedicationKnowledge. Datatype fields hold builders and nested part fields
  // hold finished immutable values. All fields start as null or empty, so a fresh
  // Builder().build() gives an empty record.
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var status: Enumeration<MedicationKnowledge.MedicationKnowledgeStatus>? = null
    var author: Reference.Builder? = null
    var intendedJurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var name: MutableList<String.Builder> = mutableListOf()
    var relatedMedicationKnowledge: MutableList<MedicationKnowledge.RelatedMedicationKnowledge> = mutableListOf()
    var associatedMedication: MutableList<Reference.Builder> = mutableListOf()
    var productType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var monograph: MutableList<MedicationKnowledge.Monograph> = mutableListOf()
    var preparationInstruction: Markdown.Builder? = null
    var cost: MutableList<MedicationKnowledge.Cost> = mutableListOf()
    var monitoringProgram: MutableList<MedicationKnowledge.MonitoringProgram> = mutableListOf()
    var indicationGuideline: MutableList<MedicationKnowledge.IndicationGuideline> = mutableListOf()
    var medicineClassification: MutableList<MedicationKnowledge.MedicineClassification> = mutableListOf()
    var packaging: MutableList<MedicationKnowledge.Packaging> = mutableListOf()
    var clinicalUseIssue: MutableList<Reference.Builder> = mutableListOf()
    var storageGuideline: MutableList<MedicationKnowledge.StorageGuideline> = mutableListOf()
    var regulatory: MutableList<MedicationKnowledge.Regulatory> = mutableListOf()
    var definitional: MedicationKnowledge.Definitional? = null

    /**
     * Builds every datatype builder again and snapshots each nested part list with toList(). Later
     * edits to this builder's lists therefore do not show in the returned object, and calling
     * build() twice yields two separate instances.
     */
    override fun build(): MedicationKnowledge =
      MedicationKnowledge(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        code = code?.build(),
        status = status,
        author = author?.build(),
        intendedJurisdiction = intendedJurisdiction.map { it.build() },
        name = name.map { it.build() },
        relatedMedicationKnowledge = relatedMedicationKnowledge.toList(),
        associatedMedication = associatedMedication.map { it.build() },
        productType = productType.map { it.build() },
        monograph = monograph.toList(),
        preparationInstruction = preparationInstruction?.build(),
        cost = cost.toList(),
        monitoringProgram = monitoringProgram.toList(),
        indicationGuideline = indicationGuideline.toList(),
        medicineClassification = medicineClassification.toList(),
        packaging = packaging.toList(),
        clinicalUseIssue = clinicalUseIssue.map { it.build() },
        storageGuideline = storageGuideline.toList(),
        regulatory = regulatory.toList(),
        definitional = definitional,
      )
  }

  // type and cost have no defaults, so every Cost must be constructed with both; the other fields
  // may be left out.
  @Serializable(with = MedicationKnowledgeCostSerializer::class)
  data class Cost(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val effectiveDate: List<Period> = emptyList(),
    val type: CodeableConcept,
    val source: String? = null,
    val cost: MedicationKnowledge.Cost.Cost_2,
  ) : BackboneElement() {

    /**
     * Choice for the cost amount: either a Money or a CodeableConcept, each held in a wrapper
     * class.
     */
    @Serializable(with = MedicationKnowledgeCostCostSerializer::class)
    sealed interface Cost_2 {
      /**
       * The wrapper classes reuse the datatype names and shadow them inside this interface, so the
       * wrapped types must be written with the full package path.
       */
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : MedicationKnowledge.Cost.Cost_2
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MedicationKnowledge.Cost.Cost_2

      /**
       * Safe casts: a CodeableConcept wrapper returns null from asMoney(), and the reverse for
       * asCodeableConcept().
       */
      fun asMoney(): Money? = this as? Money
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * Picks the first non-null argument in parameter order. With both set, the Money wins and
         * the concept is dropped. With both null the result is null, which the caller has to
         * handle because Cost.cost itself is non-null.
         */
        internal fun from(
          costMoney: dev.ohs.fhir.model.r5.Money?,
          costCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): MedicationKnowledge.Cost.Cost_2? =
          when {
            costMoney != null -> Money(costMoney)
            costCodeableConcept != null -> CodeableConcept(costCodeableConcept)
            else -> null
          }
      }
    }
  }

  // Definitional details for the medication. All fields are optional, and the type has no builder,
  // so edits are made with the data class copy().
  @Serializable(with = MedicationKnowledgeDefinitionalSerializer::class)
  data class Definitional(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val definition: List<Reference> = emptyList(),
    val doseForm: CodeableConcept? = null,
    val intendedRoute: List<CodeableConcept> = emptyList(),
    val ingredient: List<MedicationKnowledge.Definitional.Ingredient> = emptyList(),
    val drugCharacteristic: List<MedicationKnowledge.Definitional.DrugCharacteristic> = emptyList(),
  ) : BackboneElement() {

    /**
     * One drug characteristic: an optional type code plus an optional value of one of five
     * datatypes.
     */
    @Serializable(with = MedicationKnowledgeDefinitionalDrugCharacteristicSerializer::class)
    data class DrugCharacteristic(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val value: MedicationKnowledge.Definitional.DrugCharacteristic.Value? = null,
    ) : BackboneElement() {

      /**
       * Five-way choice. Inside this interface, String, Quantity and the other simple names refer
       * to the wrapper classes, not to the datatypes.
       */
      @Serializable(with = MedicationKnowledgeDefinitionalDrugCharacteristicValueSerializer::class)
      sealed interface Value {
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MedicationKnowledge.Definitional.DrugCharacteristic.Value
        /**
         * This wrapper holds the package's String datatype. asString() returns this wrapper, so
         * reading the text needs a further .value.
         */
        data class String(val value: dev.ohs.fhir.model.r5.String) : MedicationKnowledge.Definitional.DrugCharacteristic.Value
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MedicationKnowledge.Definitional.DrugCharacteristic.Value
        data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : MedicationKnowledge.Definitional.DrugCharacteristic.Value
        data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : MedicationKnowledge.Definitional.DrugCharacteristic.Value

        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asString(): String? = this as? String
        fun asQuantity(): Quantity? = this as? Quantity
        fun asBase64Binary(): Base64Binary? = this as? Base64Binary
        fun asAttachment(): Attachment? = this as? Attachment

        companion object {
          /**
           * Checks the candidates in parameter order and returns the first non-null one. For
           * example, if both valueString and valueQuantity are set, it returns a String wrapper
           * and the quantity is lost; if all five are null, it returns null.
           */
          internal fun from(
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            valueString: dev.ohs.fhir.model.r5.String?,
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
            valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          ): MedicationKnowledge.Definitional.DrugCharacteristic.Value? =
            when {
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              valueString != null -> String(valueString)
              valueQuantity != null -> Quantity(valueQuantity)
              valueBase64Binary != null -> Base64Binary(valueBase64Binary)
              valueAttachment != null -> Attachment(valueAttachment)
              else -> null
            }
        }
      }
    }

    /**
     * item is required with no default; type and strength are optional.
     */
    @Serializable(with = MedicationKnowledgeDefinitionalIngredientSerializer::class)
    data class Ingredient(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val item: CodeableReference,
      val type: CodeableConcept? = null,
      val strength: MedicationKnowledge.Definitional.Ingredient.Strength? = null,
    ) : BackboneElement() {

      /**
       * Three-way choice for an ingredient's strength: a ratio, a coded value or a quantity.
       */
      @Serializable(with = MedicationKnowledgeDefinitionalIngredientStrengthSerializer::class)
      sealed interface Strength {
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : MedicationKnowledge.Definitional.Ingredient.Strength
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MedicationKnowledge.Definitional.Ingredient.Strength
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MedicationKnowledge.Definitional.Ingredient.Strength

        fun asRatio(): Ratio? = this as? Ratio
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asQuantity(): Quantity? = this as? Quantity

        companion object {
          /**
           * Precedence is Ratio, then CodeableConcept, then Quantity. A ratio and a quantity given
           * together yield Ratio, and all-null yields null.
           */
          internal fun from(
            strengthRatio: dev.ohs.fhir.model.r5.Ratio?,
            strengthCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            strengthQuantity: dev.ohs.fhir.model.r5.Quantity?,
          ): MedicationKnowledge.Definitional.Ingredient.Strength? =
            when {
              strengthRatio != null -> Ratio(strengthRatio)
              strengthCodeableConcept != null -> CodeableConcept(strengthCodeableConcept)
              strengthQuantity != null -> Quantity(strengthQuantity)
              else -> null
            }
        }
      }
    }
  }

  // Groups the indications with the dosing guidelines that apply to them; both lists default to
  // empty.
  @Serializable(with = MedicationKnowledgeIndicationGuidelineSerializer::class)
  data class IndicationGuideline(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val indication: List<CodeableReference> = emptyList(),
    val dosingGuideline: List<MedicationKnowledge.IndicationGuideline.DosingGuideline> = emptyList(),
  ) : BackboneElement() {

    /**
     * One dosing guideline, with optional intent and administration codes and lists of dosages and
     * patient characteristics.
     */
    @Serializable(with = MedicationKnowledgeIndicationGuidelineDosingGuidelineSerializer::class)
    data class DosingGuideline(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val treatmentIntent: CodeableConcept? = null,
      val dosage: List<MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage> = emptyList(),
      val administrationTreatment: CodeableConcept? = null,
      val patientCharacteristic: List<MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic> = emptyList(),
    ) : BackboneElement() {

      /**
       * type is required. The inner dosage list holds the package-level Dosage datatype, written
       * with its full path because this nested class, also named Dosage, shadows it here.
       */
      @Serializable(with = MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSerializer::class)
      data class Dosage(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept,
        val dosage: List<dev.ohs.fhir.model.r5.Dosage> = emptyList(),
      ) : BackboneElement()

      /**
       * type is required; value is an optional choice of concept, quantity or range.
       */
      @Serializable(with = MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSerializer::class)
      data class PatientCharacteristic(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept,
        val value: MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value? = null,
      ) : BackboneElement() {

        /**
         * Choice for a patient characteristic value, wrapped per datatype as in the other choice
         * interfaces.
         */
        @Serializable(with = MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSerializer::class)
        sealed interface Value {
          data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value
          data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value
          data class Range(val value: dev.ohs.fhir.model.r5.Range) : MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value

          fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
          fun asQuantity(): Quantity? = this as? Quantity
          fun asRange(): Range? = this as? Range

          companion object {
            /**
             * Precedence is CodeableConcept, then Quantity, then Range. For example, a quantity
             * and a range given together produce a Quantity wrapper.
             */
            internal fun from(
              valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
              valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
              valueRange: dev.ohs.fhir.model.r5.Range?,
            ): MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value? =
              when {
                valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
                valueQuantity != null -> Quantity(valueQuantity)
                valueRange != null -> Range(valueRange)
                else -> null
              }
          }
        }
      }
    }
  }

  // Status codes for this record. Each constant carries its wire code, the code system URI and a
  // display label.
  enum class MedicationKnowledgeStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medicationknowledge-status", "Active"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medicationknowledge-status", "Entered in Error"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/medicationknowledge-status", "Inactive");

    /**
     * Prints the wire code, not the constant name: Entered_In_Error.toString() gives
     * "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries for an exact, case-sensitive match on code. "active" maps to Active, while
       * "Active" or an empty string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationKnowledgeStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationKnowledgeStatus")
    }
  }

  // type is required. source is a choice of String or Uri, and classification defaults to an empty
  // list.
  @Serializable(with = MedicationKnowledgeMedicineClassificationSerializer::class)
  data class MedicineClassification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val source: MedicationKnowledge.MedicineClassification.Source? = null,
    val classification: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {

    /**
     * Two-way choice for where a classification comes from.
     */
    @Serializable(with = MedicationKnowledgeMedicineClassificationSourceSerializer::class)
    sealed interface Source {
      data class String(val value: dev.ohs.fhir.model.r5.String) : MedicationKnowledge.MedicineClassification.Source
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : MedicationKnowledge.MedicineClassification.Source

      fun asString(): String? = this as? String
      fun asUri(): Uri? = this as? Uri

      companion object {
        /**
         * The parameters have no type prefix, unlike the other from() methods. A string takes
         * precedence over a uri; both null gives null.
         */
        internal fun from(
          string: dev.ohs.fhir.model.r5.String?,
          uri: dev.ohs.fhir.model.r5.Uri?,
        ): MedicationKnowledge.MedicineClassification.Source? =
          when {
            string != null -> String(string)
            uri != null -> Uri(uri)
            else -> null
          }
      }
    }
  }

  // Name and type of a monitoring program; both are optional.
  @Serializable(with = MedicationKnowledgeMonitoringProgramSerializer::class)
  data class MonitoringProgram(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val name: String? = null,
  ) : BackboneElement()

  // A monograph, given by an optional type and an optional reference to its source.
  @Serializable(with = MedicationKnowledgeMonographSerializer::class)
  data class Monograph(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val source: Reference? = null,
  ) : BackboneElement()

  // Reuses the top-level Cost type for package costs, so each entry again needs a type and a cost
  // choice.
  @Serializable(with = MedicationKnowledgePackagingSerializer::class)
  data class Packaging(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val cost: List<MedicationKnowledge.Cost> = emptyList(),
    val packagedProduct: Reference? = null,
  ) : BackboneElement()

  // regulatoryAuthority is required; substitutions, schedules and the dispense limit are optional.
  @Serializable(with = MedicationKnowledgeRegulatorySerializer::class)
  data class Regulatory(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val regulatoryAuthority: Reference,
    val substitution: List<MedicationKnowledge.Regulatory.Substitution> = emptyList(),
    val schedule: List<CodeableConcept> = emptyList(),
    val maxDispense: MedicationKnowledge.Regulatory.MaxDispense? = null,
  ) : BackboneElement() {

    // quantity is required; period is an optional Duration for the dispense limit.
    @Serializable(with = MedicationKnowledgeRegulatoryMaxDispenseSerializer::class)
    data class MaxDispense(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val quantity: Quantity,
      val period: Duration? = null,
    ) : BackboneElement()

    // Both type and allowed must be given; neither has a default.
    @Serializable(with = MedicationKnowledgeRegulatorySubstitutionSerializer::class)
    data class Substitution(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val allowed: Boolean,
    ) : BackboneElement()
  }

  // type is required; the references default to an empty list.
  @Serializable(with = MedicationKnowledgeRelatedMedicationKnowledgeSerializer::class)
  data class RelatedMedicationKnowledge(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val reference: List<Reference> = emptyList(),
  ) : BackboneElement()

  // Storage guidance. Every field is optional, with lists defaulting to empty.
  @Serializable(with = MedicationKnowledgeStorageGuidelineSerializer::class)
  data class StorageGuideline(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val reference: Uri? = null,
    val note: List<Annotation> = emptyList(),
    val stabilityDuration: Duration? = null,
    val environmentalSetting: List<MedicationKnowledge.StorageGuideline.EnvironmentalSetting> = emptyList(),
  ) : BackboneElement() {

    /**
     * Both type and value are required here, so unlike the other choice fields this value cannot
     * be null.
     */
    @Serializable(with = MedicationKnowledgeStorageGuidelineEnvironmentalSettingSerializer::class)
    data class EnvironmentalSetting(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val value: MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value,
    ) : BackboneElement() {

      /**
       * Three-way choice for a storage setting: quantity, range or coded value.
       */
      @Serializable(with = MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSerializer::class)
      sealed interface Value {
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value

        fun asQuantity(): Quantity? = this as? Quantity
        fun asRange(): Range? = this as? Range
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        companion object {
          /**
           * Precedence is Quantity, then Range, then CodeableConcept. A null result cannot be
           * passed to EnvironmentalSetting.value, which is non-null.
           */
          internal fun from(
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueRange: dev.ohs.fhir.model.r5.Range?,
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          ): MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value? =
            when {
              valueQuantity != null -> Quantity(valueQuantity)
              valueRange != null -> Range(valueRange)
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              else -> null
            }
        }
      }
    }
  }
}
