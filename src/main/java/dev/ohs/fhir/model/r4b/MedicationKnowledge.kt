/*
 * Models one immutable medication record as a tree of data classes, each with a mutable open
 * Builder twin. Callers edit a record by calling toBuilder, changing builder properties, then
 * calling build. toBuilder turns each nested value into its own builder and each list into a fresh
 * MutableList of builders, and build walks the same shape back. Fields a level requires are
 * constructor parameters of both the data class and its Builder, while optional ones default to
 * null or an empty list. Choice fields are sealed interfaces with one wrapper per allowed type,
 * made by companion from functions that take the first non-null candidate, and serialization is
 * handed to the serializer named in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesDosageSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesIndicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeCostSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeDrugCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeDrugCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeIngredientItemSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeKineticsSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeMedicineClassificationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeMonitoringProgramSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeMonographSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgePackagingSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatoryMaxDispenseSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatoryScheduleSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatorySerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatorySubstitutionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRelatedMedicationKnowledgeSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Definition of Medication Knowledge. */
@SerialName("MedicationKnowledge")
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
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val status: Enumeration<MedicationKnowledge.MedicationKnowledgeStatusCodes>? = null,
  val manufacturer: dev.ohs.fhir.model.r4b.Reference? = null,
  val doseForm: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val amount: dev.ohs.fhir.model.r4b.Quantity? = null,
  val synonym: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
  val relatedMedicationKnowledge: List<MedicationKnowledge.RelatedMedicationKnowledge> = emptyList(),
  val associatedMedication: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val productType: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val monograph: List<MedicationKnowledge.Monograph> = emptyList(),
  val ingredient: List<MedicationKnowledge.Ingredient> = emptyList(),
  val preparationInstruction: Markdown? = null,
  val intendedRoute: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val cost: List<MedicationKnowledge.Cost> = emptyList(),
  val monitoringProgram: List<MedicationKnowledge.MonitoringProgram> = emptyList(),
  val administrationGuidelines: List<MedicationKnowledge.AdministrationGuidelines> = emptyList(),
  val medicineClassification: List<MedicationKnowledge.MedicineClassification> = emptyList(),
  val packaging: MedicationKnowledge.Packaging? = null,
  val drugCharacteristic: List<MedicationKnowledge.DrugCharacteristic> = emptyList(),
  val contraindication: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val regulatory: List<MedicationKnowledge.Regulatory> = emptyList(),
  val kinetics: List<MedicationKnowledge.Kinetics> = emptyList(),
) : DomainResource() {
  // Creates an editable copy field by field. A nullable child becomes its builder or stays null,
  // and a list is mapped element by element into a new MutableList. Adding or removing entries on
  // the builder's lists therefore leaves this instance's lists as they were. Each line must name
  // the matching builder property, because a property left out simply keeps the builder's default,
  // null or empty, and is lost when build is called.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    // The safe call keeps an absent meta absent; the builder's meta stays null instead of becoming
    // an empty builder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // The contained resources may be of different kinds; each element's toBuilder is dispatched
    // virtually to its own override, such as the one in this class.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.code = code?.toBuilder()
    // status has no builder form, so the Enumeration value itself goes into the builder and both
    // objects hold that same value.
    b.status = status
    b.manufacturer = manufacturer?.toBuilder()
    b.doseForm = doseForm?.toBuilder()
    b.amount = amount?.toBuilder()
    b.synonym = synonym.map { it.toBuilder() }.toMutableList()
    // Each related entry needs its required type to build its builder, which it already has as a
    // finished value, so this mapping cannot hit a missing type.
    b.relatedMedicationKnowledge = relatedMedicationKnowledge.map { it.toBuilder() }.toMutableList()
    b.associatedMedication = associatedMedication.map { it.toBuilder() }.toMutableList()
    b.productType = productType.map { it.toBuilder() }.toMutableList()
    b.monograph = monograph.map { it.toBuilder() }.toMutableList()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
    b.preparationInstruction = preparationInstruction?.toBuilder()
    b.intendedRoute = intendedRoute.map { it.toBuilder() }.toMutableList()
    b.cost = cost.map { it.toBuilder() }.toMutableList()
    b.monitoringProgram = monitoringProgram.map { it.toBuilder() }.toMutableList()
    b.administrationGuidelines = administrationGuidelines.map { it.toBuilder() }.toMutableList()
    b.medicineClassification = medicineClassification.map { it.toBuilder() }.toMutableList()
    // packaging is a single optional element, unlike most backbone fields here, so it uses a safe
    // call rather than map.
    b.packaging = packaging?.toBuilder()
    b.drugCharacteristic = drugCharacteristic.map { it.toBuilder() }.toMutableList()
    b.contraindication = contraindication.map { it.toBuilder() }.toMutableList()
    b.regulatory = regulatory.map { it.toBuilder() }.toMutableList()
    b.kinetics = kinetics.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart used to assemble or edit a MedicationKnowledge. Every property starts null
  // or empty, and no constructor parameter of the resource lacks a default, so build can be called
  // on a fresh Builder and yields a record with nothing set.
  open class Builder() : DomainResource.Builder() {
    /**
     * kotlin.String is spelled out because this package defines its own String type, which the
     * bare name would resolve to here.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Each builder instance gets its own empty MutableList, so entries can be appended with add
     * without first assigning a list.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * Holds the finished Enumeration rather than a builder, matching how toBuilder and build pass
     * status through unchanged.
     */
    open var status: Enumeration<MedicationKnowledge.MedicationKnowledgeStatusCodes>? = null
    open var manufacturer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var doseForm: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var amount: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    open var synonym: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
    open var relatedMedicationKnowledge: MutableList<MedicationKnowledge.RelatedMedicationKnowledge.Builder> = mutableListOf()
    open var associatedMedication: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var productType: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var monograph: MutableList<MedicationKnowledge.Monograph.Builder> = mutableListOf()
    open var ingredient: MutableList<MedicationKnowledge.Ingredient.Builder> = mutableListOf()
    /**
     * Markdown is kept as a builder like the other single children; leaving it null means the
     * built record has no preparation instruction.
     */
    open var preparationInstruction: Markdown.Builder? = null
    open var intendedRoute: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var cost: MutableList<MedicationKnowledge.Cost.Builder> = mutableListOf()
    open var monitoringProgram: MutableList<MedicationKnowledge.MonitoringProgram.Builder> = mutableListOf()
    open var administrationGuidelines: MutableList<MedicationKnowledge.AdministrationGuidelines.Builder> = mutableListOf()
    open var medicineClassification: MutableList<MedicationKnowledge.MedicineClassification.Builder> = mutableListOf()
    open var packaging: MedicationKnowledge.Packaging.Builder? = null
    open var drugCharacteristic: MutableList<MedicationKnowledge.DrugCharacteristic.Builder> = mutableListOf()
    open var contraindication: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var regulatory: MutableList<MedicationKnowledge.Regulatory.Builder> = mutableListOf()
    open var kinetics: MutableList<MedicationKnowledge.Kinetics.Builder> = mutableListOf()

    /**
     * Turns each child builder back into its value: nullable ones through a safe build call, so
     * unset stays null, and lists through map, so an empty list stays empty and element order is
     * kept. The builder's own state is only read, so the same Builder can be built again after
     * further edits to get another record.
     */
    override fun build(): MedicationKnowledge = MedicationKnowledge(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      code = code?.build(),
      status = status,
      manufacturer = manufacturer?.build(),
      doseForm = doseForm?.build(),
      amount = amount?.build(),
      synonym = synonym.map { it.build() },
      relatedMedicationKnowledge = relatedMedicationKnowledge.map { it.build() },
      associatedMedication = associatedMedication.map { it.build() },
      productType = productType.map { it.build() },
      monograph = monograph.map { it.build() },
      ingredient = ingredient.map { it.build() },
      preparationInstruction = preparationInstruction?.build(),
      intendedRoute = intendedRoute.map { it.build() },
      cost = cost.map { it.build() },
      monitoringProgram = monitoringProgram.map { it.build() },
      administrationGuidelines = administrationGuidelines.map { it.build() },
      medicineClassification = medicineClassification.map { it.build() },
      packaging = packaging?.build(),
      drugCharacteristic = drugCharacteristic.map { it.build() },
      contraindication = contraindication.map { it.build() },
      regulatory = regulatory.map { it.build() },
      kinetics = kinetics.map { it.build() },
    )
  }

  // Groups dosage entries, an optional indication and patient criteria into one set of
  // administration guidance; no member is required, so an empty instance is valid.
  @Serializable(with = MedicationKnowledgeAdministrationGuidelinesSerializer::class)
  data class AdministrationGuidelines(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val dosage: List<MedicationKnowledge.AdministrationGuidelines.Dosage> = emptyList(),
    val indication: MedicationKnowledge.AdministrationGuidelines.Indication? = null,
    val patientCharacteristics: List<MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics> = emptyList(),
  ) : BackboneElement() {
    /**
     * Follows the same conversion as the top-level toBuilder; indication is copied over as the
     * same sealed value, since the choice wrappers have no builders of their own.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.dosage = dosage.map { it.toBuilder() }.toMutableList()
      b.indication = indication
      b.patientCharacteristics = patientCharacteristics.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes no constructor arguments because AdministrationGuidelines has no required field.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var dosage: MutableList<MedicationKnowledge.AdministrationGuidelines.Dosage.Builder> = mutableListOf()
      /**
       * Set this to one wrapper, for example Indication.CodeableConcept(concept), or use
       * Indication.from to choose from two nullable candidates.
       */
      open var indication: MedicationKnowledge.AdministrationGuidelines.Indication? = null
      open var patientCharacteristics: MutableList<MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Builder> = mutableListOf()

      /**
       * Each dosage builder in the list already carries its required type, so mapping build over
       * the list cannot fail for lack of one.
       */
      open fun build(): MedicationKnowledge.AdministrationGuidelines = MedicationKnowledge.AdministrationGuidelines(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        dosage = dosage.map { it.build() },
        indication = indication,
        patientCharacteristics = patientCharacteristics.map { it.build() },
      )
    }

    /**
     * One dosage group: a required coded type plus any number of dosage values. The inner dosage
     * list uses the package-level Dosage datatype, not this nested class, which is why that type
     * is written with its full package.
     */
    @Serializable(with = MedicationKnowledgeAdministrationGuidelinesDosageSerializer::class)
    data class Dosage(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.CodeableConcept,
      val dosage: List<dev.ohs.fhir.model.r4b.Dosage> = emptyList(),
    ) : BackboneElement() {
      /**
       * The required type is converted first and handed to the Builder constructor, because the
       * builder cannot be created without it; the optional parts are assigned afterwards on the
       * new builder.
       */
      open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.dosage = dosage.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Making type a non-null constructor property means a Dosage builder holds a type from the
       * moment it exists, so build never has to deal with a missing one.
       */
      open class Builder(
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var dosage: MutableList<dev.ohs.fhir.model.r4b.Dosage.Builder> = mutableListOf()

        /**
         * type is built with a plain call, not a safe call, since the property is non-null; the
         * other members are built the same way as in the enclosing builders.
         */
        open fun build(): MedicationKnowledge.AdministrationGuidelines.Dosage = MedicationKnowledge.AdministrationGuidelines.Dosage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          dosage = dosage.map { it.build() },
        )
      }
    }

    /**
     * Either-or value for the indication: one of two wrapper classes, each holding a non-null
     * value. Because the interface is sealed, a when expression that covers both subclasses needs
     * no else branch.
     */
    @Serializable(with = MedicationKnowledgeAdministrationGuidelinesIndicationSerializer::class)
    sealed interface Indication {
      /**
       * Safe-cast accessors: each returns the wrapper when this is that variant and null
       * otherwise, so asReference on a CodeableConcept variant gives null.
       */
      fun asCodeableConcept(): MedicationKnowledge.AdministrationGuidelines.Indication.CodeableConcept? = this as? MedicationKnowledge.AdministrationGuidelines.Indication.CodeableConcept
      fun asReference(): MedicationKnowledge.AdministrationGuidelines.Indication.Reference? = this as? MedicationKnowledge.AdministrationGuidelines.Indication.Reference

      /**
       * The wrapper names match datatype names, and inside this interface the bare names refer to
       * the wrappers, so the wrapped types are written with their full package path.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationKnowledge.AdministrationGuidelines.Indication
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationKnowledge.AdministrationGuidelines.Indication

      companion object {
        /**
         * Picks the first non-null argument in parameter order. Given both a concept and a
         * reference, the result is CodeableConcept and the reference is dropped; given only a
         * reference it is Reference; given neither it returns null, which fits the optional
         * indication field directly.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): MedicationKnowledge.AdministrationGuidelines.Indication? = when {
          codeableConceptValue != null -> MedicationKnowledge.AdministrationGuidelines.Indication.CodeableConcept(codeableConceptValue)
          referenceValue != null -> MedicationKnowledge.AdministrationGuidelines.Indication.Reference(referenceValue)
          else -> null
        }
      }
    }

    /**
     * A required characteristic, either coded or given as a quantity, with any number of text
     * values attached to it.
     */
    @Serializable(with = MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSerializer::class)
    data class PatientCharacteristics(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val characteristic: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic,
      val value: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
    ) : BackboneElement() {
      /**
       * characteristic is passed to the Builder constructor as the existing sealed value; only the
       * value list is converted into builders.
       */
      open fun toBuilder(): Builder = Builder(characteristic).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.value = value.map { it.toBuilder() }.toMutableList()
      }

      /**
       * The constructor takes the finished characteristic, not a builder, so changing it means
       * assigning a new wrapper rather than editing one in place.
       */
      open class Builder(
        open var characteristic: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var value: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()

        /**
         * characteristic is copied straight into the result, so the built object and the builder
         * share the same wrapper instance.
         */
        open fun build(): MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics = MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          characteristic = characteristic,
          value = value.map { it.build() },
        )
      }

      /**
       * Choice for the patient characteristic: a coded concept or a quantity, read back with
       * asCodeableConcept or asQuantity.
       */
      @Serializable(with = MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer::class)
      sealed interface Characteristic {
        fun asCodeableConcept(): MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.CodeableConcept? = this as? MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.CodeableConcept
        fun asQuantity(): MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.Quantity? = this as? MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.Quantity

        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic

        companion object {
          /**
           * Same first-non-null rule, with the concept taking precedence over the quantity when
           * both are present. A null result cannot go straight into PatientCharacteristics or its
           * Builder, because characteristic is non-null there, so callers must handle it before
           * constructing either.
           */
          fun from(
            codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
            quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          ): MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic? = when {
            codeableConceptValue != null -> MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.CodeableConcept(codeableConceptValue)
            quantityValue != null -> MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.Quantity(quantityValue)
            else -> null
          }
        }
      }
    }
  }

  // Price entry with a required coded type, a required Money amount and an optional source string.
  @Serializable(with = MedicationKnowledgeCostSerializer::class)
  data class Cost(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val source: dev.ohs.fhir.model.r4b.String? = null,
    val cost: Money,
  ) : BackboneElement() {
    /**
     * Both required children are converted to builders and passed by position, type first and then
     * cost, matching the Builder constructor order; swapping them would not compile because the
     * types differ.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), cost.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.source = source?.toBuilder()
    }

    /**
     * Requires both type and cost up front; only id, the extension lists and source are optional.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var cost: Money.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var source: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * The resulting Cost has type and cost present in every case, because the builder holds both
       * as non-null properties.
       */
      open fun build(): MedicationKnowledge.Cost = MedicationKnowledge.Cost(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        source = source?.build(),
        cost = cost.build(),
      )
    }
  }

  // A drug characteristic with an optional type and an optional value that may be a concept, text,
  // quantity or binary data.
  @Serializable(with = MedicationKnowledgeDrugCharacteristicSerializer::class)
  data class DrugCharacteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val value: MedicationKnowledge.DrugCharacteristic.Value? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      // value is handed to the builder as the same sealed object, as with the other choice fields
      // in this file.
      b.value = value
    }

    /**
     * No required members, so this builder can be created with no arguments and built at once.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var value: MedicationKnowledge.DrugCharacteristic.Value? = null

      open fun build(): MedicationKnowledge.DrugCharacteristic = MedicationKnowledge.DrugCharacteristic(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        value = value,
      )
    }

    /**
     * Four-way choice for the characteristic value; exactly one wrapper holds the data, and the
     * as-accessors let a caller test for a variant without a when expression.
     */
    @Serializable(with = MedicationKnowledgeDrugCharacteristicValueSerializer::class)
    sealed interface Value {
      fun asCodeableConcept(): MedicationKnowledge.DrugCharacteristic.Value.CodeableConcept? = this as? MedicationKnowledge.DrugCharacteristic.Value.CodeableConcept
      /**
       * Returns the wrapper, not the text; read its value property to get the model String it
       * holds.
       */
      fun asString(): MedicationKnowledge.DrugCharacteristic.Value.String? = this as? MedicationKnowledge.DrugCharacteristic.Value.String
      fun asQuantity(): MedicationKnowledge.DrugCharacteristic.Value.Quantity? = this as? MedicationKnowledge.DrugCharacteristic.Value.Quantity
      fun asBase64Binary(): MedicationKnowledge.DrugCharacteristic.Value.Base64Binary? = this as? MedicationKnowledge.DrugCharacteristic.Value.Base64Binary

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationKnowledge.DrugCharacteristic.Value
      /**
       * Inside Value, the bare name String means this wrapper class, so the wrapped type must be
       * written as the package-qualified model String.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : MedicationKnowledge.DrugCharacteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : MedicationKnowledge.DrugCharacteristic.Value
      data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : MedicationKnowledge.DrugCharacteristic.Value

      companion object {
        /**
         * Checks candidates in the order concept, string, quantity, base64 binary and wraps the
         * first non-null one. For example, a null concept with both a string and a quantity gives
         * Value.String and drops the quantity; all four null gives null, which DrugCharacteristic
         * accepts since its value is optional.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          base64BinaryValue: dev.ohs.fhir.model.r4b.Base64Binary?,
        ): MedicationKnowledge.DrugCharacteristic.Value? = when {
          codeableConceptValue != null -> MedicationKnowledge.DrugCharacteristic.Value.CodeableConcept(codeableConceptValue)
          stringValue != null -> MedicationKnowledge.DrugCharacteristic.Value.String(stringValue)
          quantityValue != null -> MedicationKnowledge.DrugCharacteristic.Value.Quantity(quantityValue)
          base64BinaryValue != null -> MedicationKnowledge.DrugCharacteristic.Value.Base64Binary(base64BinaryValue)
          else -> null
        }
      }
    }
  }

  // One ingredient: a required item, either coded or a reference, plus an optional active flag and
  // an optional strength ratio.
  @Serializable(with = MedicationKnowledgeIngredientSerializer::class)
  data class Ingredient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: MedicationKnowledge.Ingredient.Item,
    val isActive: Boolean? = null,
    val strength: Ratio? = null,
  ) : BackboneElement() {
    /**
     * item goes into the Builder constructor unchanged because the choice wrapper has no builder;
     * isActive and strength are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(item).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Boolean here resolves to the package's model type, as its toBuilder call shows, not
      // kotlin.Boolean; a null keeps the flag unset.
      b.isActive = isActive?.toBuilder()
      b.strength = strength?.toBuilder()
    }

    /**
     * item is required at construction, so an ingredient builder cannot exist without one.
     */
    open class Builder(
      open var item: MedicationKnowledge.Ingredient.Item,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var isActive: Boolean.Builder? = null
      open var strength: Ratio.Builder? = null

      /**
       * item is passed through as the same wrapper, while isActive and strength are built only
       * when set.
       */
      open fun build(): MedicationKnowledge.Ingredient = MedicationKnowledge.Ingredient(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        item = item,
        isActive = isActive?.build(),
        strength = strength?.build(),
      )
    }

    /**
     * Ingredient item choice: a coded concept or a reference to another resource.
     */
    @Serializable(with = MedicationKnowledgeIngredientItemSerializer::class)
    sealed interface Item {
      fun asCodeableConcept(): MedicationKnowledge.Ingredient.Item.CodeableConcept? = this as? MedicationKnowledge.Ingredient.Item.CodeableConcept
      fun asReference(): MedicationKnowledge.Ingredient.Item.Reference? = this as? MedicationKnowledge.Ingredient.Item.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationKnowledge.Ingredient.Item
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationKnowledge.Ingredient.Item

      companion object {
        /**
         * First non-null wins, concept before reference. When both are null the result is null,
         * which cannot be used as item because Ingredient and its Builder both declare it
         * non-null.
         */
        fun from(
          itemCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          itemReference: dev.ohs.fhir.model.r4b.Reference?,
        ): MedicationKnowledge.Ingredient.Item? = when {
          itemCodeableConcept != null -> MedicationKnowledge.Ingredient.Item.CodeableConcept(itemCodeableConcept)
          itemReference != null -> MedicationKnowledge.Ingredient.Item.Reference(itemReference)
          else -> null
        }
      }
    }
  }

  // Pharmacological measures: two lists of quantities and an optional Duration; every member is
  // optional, so an empty instance is valid.
  @Serializable(with = MedicationKnowledgeKineticsSerializer::class)
  data class Kinetics(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val areaUnderCurve: List<dev.ohs.fhir.model.r4b.Quantity> = emptyList(),
    val lethalDose50: List<dev.ohs.fhir.model.r4b.Quantity> = emptyList(),
    val halfLifePeriod: Duration? = null,
  ) : BackboneElement() {
    /**
     * Both quantity lists are converted separately into new mutable lists; halfLifePeriod uses a
     * safe call so an absent duration stays absent.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.areaUnderCurve = areaUnderCurve.map { it.toBuilder() }.toMutableList()
      b.lethalDose50 = lethalDose50.map { it.toBuilder() }.toMutableList()
      b.halfLifePeriod = halfLifePeriod?.toBuilder()
    }

    /**
     * Plain no-argument builder; areaUnderCurve and lethalDose50 start as separate empty lists
     * that can be filled with add.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var areaUnderCurve: MutableList<dev.ohs.fhir.model.r4b.Quantity.Builder> = mutableListOf()
      open var lethalDose50: MutableList<dev.ohs.fhir.model.r4b.Quantity.Builder> = mutableListOf()
      open var halfLifePeriod: Duration.Builder? = null

      /**
       * Builds both lists in order and the optional duration only when one was set.
       */
      open fun build(): MedicationKnowledge.Kinetics = MedicationKnowledge.Kinetics(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        areaUnderCurve = areaUnderCurve.map { it.build() },
        lethalDose50 = lethalDose50.map { it.build() },
        halfLifePeriod = halfLifePeriod?.build(),
      )
    }
  }

  // Status codes, each carrying the code text, the code system it belongs to and a display label;
  // display is nullable although every constant here supplies one.
  enum class MedicationKnowledgeStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://terminology.hl7.org/CodeSystem/medicationknowledge-status", "Active"),
    Inactive("inactive", "http://terminology.hl7.org/CodeSystem/medicationknowledge-status", "Inactive"),
    /**
     * Enum constant names cannot contain hyphens, so the code entered-in-error is held in the code
     * property while the constant is named Entered_In_Error.
     */
    Entered_In_Error("entered-in-error", "http://terminology.hl7.org/CodeSystem/medicationknowledge-status", "Entered in Error"),
    ;

    /**
     * Returns the code rather than the constant name, so Entered_In_Error prints as
     * entered-in-error in string templates and logs.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code text exactly and case-sensitively, unlike valueOf, which matches constant
       * names. "inactive" gives Inactive, while "Inactive" or "ACTIVE" throws
       * IllegalArgumentException naming the rejected code.
       */
      fun fromCode(code: kotlin.String): MedicationKnowledgeStatusCodes =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationKnowledgeStatusCodes")
        }
    }
  }

  // A required classification type with any number of classification concepts under it.
  @Serializable(with = MedicationKnowledgeMedicineClassificationSerializer::class)
  data class MedicineClassification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val classification: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * The required type becomes a builder for the constructor; the classification list is
     * converted afterwards.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.classification = classification.map { it.toBuilder() }.toMutableList()
    }

    /**
     * type must be supplied when the builder is created; classification starts empty.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var classification: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()

      /**
       * type is built unconditionally because it is non-null; the classification list keeps its
       * order.
       */
      open fun build(): MedicationKnowledge.MedicineClassification = MedicationKnowledge.MedicineClassification(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        classification = classification.map { it.build() },
      )
    }
  }

  // A monitoring program with an optional coded type and an optional name; both can be left unset.
  @Serializable(with = MedicationKnowledgeMonitoringProgramSerializer::class)
  data class MonitoringProgram(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val name: dev.ohs.fhir.model.r4b.String? = null,
  ) : BackboneElement() {
    /**
     * Both optional children use safe calls, so a program with neither set round-trips to a
     * builder with both null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.name = name?.toBuilder()
    }

    /**
     * No required members, so the builder has no constructor arguments.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var name: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * Unset type or name stays null in the built program.
       */
      open fun build(): MedicationKnowledge.MonitoringProgram = MedicationKnowledge.MonitoringProgram(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        name = name?.build(),
      )
    }
  }

  // A monograph entry with an optional coded type and an optional reference to its source.
  @Serializable(with = MedicationKnowledgeMonographSerializer::class)
  data class Monograph(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val source: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * Converts the optional type and source into builders when present.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.source = source?.toBuilder()
    }

    /**
     * No required members; both children start null.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var source: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      open fun build(): MedicationKnowledge.Monograph = MedicationKnowledge.Monograph(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        source = source?.build(),
      )
    }
  }

  // The single packaging description: an optional coded type and an optional quantity.
  @Serializable(with = MedicationKnowledgePackagingSerializer::class)
  data class Packaging(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
  ) : BackboneElement() {
    /**
     * Optional children become builders only when present, so an absent quantity stays null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.quantity = quantity?.toBuilder()
    }

    /**
     * No required members, so the builder starts empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null

      open fun build(): MedicationKnowledge.Packaging = MedicationKnowledge.Packaging(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        quantity = quantity?.build(),
      )
    }
  }

  // Regulatory information tied to a required reference to the authority, with substitution rules,
  // schedules and an optional max-dispense limit.
  @Serializable(with = MedicationKnowledgeRegulatorySerializer::class)
  data class Regulatory(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val regulatoryAuthority: dev.ohs.fhir.model.r4b.Reference,
    val substitution: List<MedicationKnowledge.Regulatory.Substitution> = emptyList(),
    val schedule: List<MedicationKnowledge.Regulatory.Schedule> = emptyList(),
    val maxDispense: MedicationKnowledge.Regulatory.MaxDispense? = null,
  ) : BackboneElement() {
    /**
     * The authority reference is required and so goes to the constructor; the Substitution and
     * Schedule lists and the optional MaxDispense each go through their own toBuilder, so the
     * whole subtree becomes editable in one call.
     */
    open fun toBuilder(): Builder = Builder(regulatoryAuthority.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.substitution = substitution.map { it.toBuilder() }.toMutableList()
      b.schedule = schedule.map { it.toBuilder() }.toMutableList()
      b.maxDispense = maxDispense?.toBuilder()
    }

    /**
     * regulatoryAuthority is a required constructor argument; the nested lists start empty and
     * maxDispense starts null.
     */
    open class Builder(
      open var regulatoryAuthority: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var substitution: MutableList<MedicationKnowledge.Regulatory.Substitution.Builder> = mutableListOf()
      open var schedule: MutableList<MedicationKnowledge.Regulatory.Schedule.Builder> = mutableListOf()
      open var maxDispense: MedicationKnowledge.Regulatory.MaxDispense.Builder? = null

      /**
       * Nested builders are built recursively, so each Substitution, Schedule and MaxDispense is
       * rebuilt from its own builder state.
       */
      open fun build(): MedicationKnowledge.Regulatory = MedicationKnowledge.Regulatory(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        regulatoryAuthority = regulatoryAuthority.build(),
        substitution = substitution.map { it.build() },
        schedule = schedule.map { it.build() },
        maxDispense = maxDispense?.build(),
      )
    }

    /**
     * Dispense limit: a required quantity with an optional Duration period for it.
     */
    @Serializable(with = MedicationKnowledgeRegulatoryMaxDispenseSerializer::class)
    data class MaxDispense(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val quantity: dev.ohs.fhir.model.r4b.Quantity,
      val period: Duration? = null,
    ) : BackboneElement() {
      /**
       * The required quantity is converted for the constructor, and period is copied only when
       * present.
       */
      open fun toBuilder(): Builder = Builder(quantity.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.period = period?.toBuilder()
      }

      /**
       * quantity is required when the builder is created; period is optional.
       */
      open class Builder(
        open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var period: Duration.Builder? = null

        /**
         * quantity is built unconditionally because the builder holds it as non-null.
         */
        open fun build(): MedicationKnowledge.Regulatory.MaxDispense = MedicationKnowledge.Regulatory.MaxDispense(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          quantity = quantity.build(),
          period = period?.build(),
        )
      }
    }

    /**
     * Wraps one required coded schedule; the property shares the class name, so Schedule.schedule
     * is the concept itself.
     */
    @Serializable(with = MedicationKnowledgeRegulatoryScheduleSerializer::class)
    data class Schedule(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val schedule: dev.ohs.fhir.model.r4b.CodeableConcept,
    ) : BackboneElement() {
      /**
       * The single required concept goes to the constructor; only id and the extension lists
       * remain to copy.
       */
      open fun toBuilder(): Builder = Builder(schedule.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * The schedule concept must be supplied when the builder is created.
       */
      open class Builder(
        open var schedule: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Only id, the extension lists and the required schedule are assembled here; there is no
         * optional data member.
         */
        open fun build(): MedicationKnowledge.Regulatory.Schedule = MedicationKnowledge.Regulatory.Schedule(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          schedule = schedule.build(),
        )
      }
    }

    /**
     * Substitution rule: a required coded type and a required allowed flag.
     */
    @Serializable(with = MedicationKnowledgeRegulatorySubstitutionSerializer::class)
    data class Substitution(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.CodeableConcept,
      val allowed: Boolean,
    ) : BackboneElement() {
      /**
       * allowed is converted with toBuilder, so it is the model Boolean, not kotlin.Boolean; both
       * required values go to the constructor in the order type, allowed.
       */
      open fun toBuilder(): Builder = Builder(type.toBuilder(), allowed.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Both type and allowed are required, so every Substitution built from this builder carries
       * a flag.
       */
      open class Builder(
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        open var allowed: Boolean.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds both required children directly; there is no nullable member to skip.
         */
        open fun build(): MedicationKnowledge.Regulatory.Substitution = MedicationKnowledge.Regulatory.Substitution(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          allowed = allowed.build(),
        )
      }
    }
  }

  // Links this record to others: a required relation type plus any number of references sharing
  // that type.
  @Serializable(with = MedicationKnowledgeRelatedMedicationKnowledgeSerializer::class)
  data class RelatedMedicationKnowledge(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val reference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * The required type goes to the constructor as a builder; the reference list is converted into
     * new builders.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.reference = reference.map { it.toBuilder() }.toMutableList()
    }

    /**
     * type must be supplied up front; reference starts as an empty list.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var reference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * Builds the type and each reference in list order, so an empty reference list stays empty.
       */
      open fun build(): MedicationKnowledge.RelatedMedicationKnowledge = MedicationKnowledge.RelatedMedicationKnowledge(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        reference = reference.map { it.build() },
      )
    }
  }
}
