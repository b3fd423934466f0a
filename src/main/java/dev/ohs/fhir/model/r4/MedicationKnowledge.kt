/*
 * Models a medication-knowledge resource as a tree of immutable data classes, each paired with a
 * mutable Builder. toBuilder walks an instance downward, turning every nested model value into its
 * own builder and every list into a new mutable list of builders. build walks back up, building
 * each child before handing the results to the constructor. Fields with no default become Builder
 * constructor arguments, so such a builder cannot exist without them. Choice fields are sealed
 * interfaces whose wrapper objects pass through the builders unchanged, as does the status
 * enumeration. Each type is serialized by the serializer named in its annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesDosageSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesIndicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeCostSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeDrugCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeDrugCharacteristicValueSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeIngredientItemSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeKineticsSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeMedicineClassificationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeMonitoringProgramSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeMonographSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgePackagingSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatoryMaxDispenseSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatoryScheduleSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatorySerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatorySubstitutionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRelatedMedicationKnowledgeSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about a medication that is used to support knowledge.
 */
@Serializable(with = MedicationKnowledgeSerializer::class)
@SerialName("MedicationKnowledge")
public data class MedicationKnowledge(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val status: Enumeration<MedicationKnowledge.MedicationKnowledgeStatus>? = null,
  public val manufacturer: dev.ohs.fhir.model.r4.Reference? = null,
  public val doseForm: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val amount: dev.ohs.fhir.model.r4.Quantity? = null,
  public val synonym: List<dev.ohs.fhir.model.r4.String> = emptyList(),
  public val relatedMedicationKnowledge: List<MedicationKnowledge.RelatedMedicationKnowledge> = emptyList(),
  public val associatedMedication: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val productType: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val monograph: List<MedicationKnowledge.Monograph> = emptyList(),
  public val ingredient: List<MedicationKnowledge.Ingredient> = emptyList(),
  public val preparationInstruction: Markdown? = null,
  public val intendedRoute: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val cost: List<MedicationKnowledge.Cost> = emptyList(),
  public val monitoringProgram: List<MedicationKnowledge.MonitoringProgram> = emptyList(),
  public val administrationGuidelines: List<MedicationKnowledge.AdministrationGuidelines> = emptyList(),
  public val medicineClassification: List<MedicationKnowledge.MedicineClassification> = emptyList(),
  public val packaging: MedicationKnowledge.Packaging? = null,
  public val drugCharacteristic: List<MedicationKnowledge.DrugCharacteristic> = emptyList(),
  public val contraindication: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val regulatory: List<MedicationKnowledge.Regulatory> = emptyList(),
  public val kinetics: List<MedicationKnowledge.Kinetics> = emptyList(),
) : DomainResource() {
  // Pairs a required type concept with a required list of references. Neither has a default, so
  // both must be passed to the constructor and, in the same way, to the Builder.
  @Serializable(with = MedicationKnowledgeRelatedMedicationKnowledgeSerializer::class)
  public data class RelatedMedicationKnowledge(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val reference: List<dev.ohs.fhir.model.r4.Reference>,
  ) : BackboneElement() {
    /**
     * Seeds the Builder with the converted type and reference builders, then fills the optional
     * fields inside apply. The reference list is a new mutable list, so adding to it leaves this
     * instance's list untouched.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), reference.map { it.toBuilder() }.toMutableList()).apply {
        // Inside apply the receiver is the Builder, and its own id, extension and
        // modifierExtension shadow these properties. The labelled this is therefore needed to read
        // from the data class; a bare id here would assign the builder's id to itself.
        id = this@RelatedMedicationKnowledge.id
        extension = this@RelatedMedicationKnowledge.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@RelatedMedicationKnowledge.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Takes the two required parts as constructor arguments, so build never meets a missing type
     * or reference list. No count is checked, so an empty reference list builds an instance with
     * an empty list.
     */
    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var reference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Calls build on every child builder again on each call, so edits made to the builder after
       * one build show up in the next result. The extension lists keep their order, because map
       * preserves it.
       */
      public fun build(): MedicationKnowledge.RelatedMedicationKnowledge =
        MedicationKnowledge.RelatedMedicationKnowledge(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          reference = reference.map { it.build() },
        )
    }
  }

  // Every field is optional, so the Builder takes no arguments. A bare Builder().build() yields a
  // Monograph whose type and source are null and whose lists are empty.
  @Serializable(with = MedicationKnowledgeMonographSerializer::class)
  public data class Monograph(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val source: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * The safe calls keep a missing type or source as null in the builder; only values that are
     * present are turned into builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Monograph.id
        extension = this@Monograph.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Monograph.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Monograph.type?.toBuilder()
        source = this@Monograph.source?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var source: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Each nullable child builder is built only when set. For example, a builder with only
       * source assigned gives a Monograph with type null and source built from that builder.
       */
      public fun build(): MedicationKnowledge.Monograph =
        MedicationKnowledge.Monograph(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          source = source?.build(),
        )
    }
  }

  // Holds one ingredient: a required item that is either a concept or a reference, plus an
  // optional active flag and strength ratio.
  @Serializable(with = MedicationKnowledgeIngredientSerializer::class)
  public data class Ingredient(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val item: MedicationKnowledge.Ingredient.Item,
    public val isActive: Boolean? = null,
    public val strength: Ratio? = null,
  ) : BackboneElement() {
    /**
     * Being sealed, Item has only the two wrappers below as implementations, so a when over an
     * Item that covers both needs no else branch.
     */
    @Serializable(with = MedicationKnowledgeIngredientItemSerializer::class)
    public sealed interface Item {
      /**
       * These wrappers reuse the names of the model types they hold, so inside Item an unqualified
       * CodeableConcept means this wrapper. That is why the held type is written with its full
       * package path.
       */
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Item

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Item

      /**
       * Returns this as the concept wrapper, or null if it holds a reference. For example,
       * Reference(r).asCodeableConcept() is null, while asReference() returns that same wrapper
       * object.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Picks the variant from two nullable inputs, testing them in declared order, so the
         * concept wins when both are set. from(c, r) gives CodeableConcept(c) and drops r,
         * from(null, r) gives Reference(r), and from(null, null) gives null. Being internal, it
         * can be called only from this module.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Item? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Unlike the other parts, item goes into the Builder unchanged rather than being turned into a
     * builder. The Builder and this instance therefore share the same Item object, and changing
     * the ingredient's item means assigning a whole new Item.
     */
    public fun toBuilder(): Builder =
      Builder(item).apply {
        id = this@Ingredient.id
        extension = this@Ingredient.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Ingredient.modifierExtension.map { it.toBuilder() }.toMutableList()
        // isActive is the package's own Boolean model type, not kotlin.Boolean, because a
        // declaration in the same package outranks Kotlin's default imports. That is why it has
        // toBuilder and a Builder.
        isActive = this@Ingredient.isActive?.toBuilder()
        strength = this@Ingredient.strength?.toBuilder()
      }

    /**
     * The item is the only required constructor argument; build passes it to the Ingredient
     * exactly as stored.
     */
    public class Builder(
      public var item: MedicationKnowledge.Ingredient.Item,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var isActive: Boolean.Builder? = null

      public var strength: Ratio.Builder? = null

      public fun build(): MedicationKnowledge.Ingredient =
        MedicationKnowledge.Ingredient(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          item = item,
          isActive = isActive?.build(),
          strength = strength?.build(),
        )
    }
  }

  // Inside Cost, the field named cost is a single Money amount, while the outer resource's cost
  // field is a list of these Cost parts. The type concept and the amount are required, and the
  // source text is optional.
  @Serializable(with = MedicationKnowledgeCostSerializer::class)
  public data class Cost(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val source: dev.ohs.fhir.model.r4.String? = null,
    public val cost: Money,
  ) : BackboneElement() {
    /**
     * The two required parts go into the Builder as converted builders, type first and cost
     * second, matching the order of the Builder's constructor parameters.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), cost.toBuilder()).apply {
        id = this@Cost.id
        extension = this@Cost.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Cost.modifierExtension.map { it.toBuilder() }.toMutableList()
        source = this@Cost.source?.toBuilder()
      }

    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var cost: Money.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var source: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Builds type and cost unconditionally, since their builders are non-null constructor
       * values. Source is built only when set, so a builder with no source yields source null.
       */
      public fun build(): MedicationKnowledge.Cost =
        MedicationKnowledge.Cost(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          source = source?.build(),
          cost = cost.build(),
        )
    }
  }

  // Every field is optional, so this follows the same no-argument Builder pattern as Monograph:
  // null children stay null and empty lists stay empty.
  @Serializable(with = MedicationKnowledgeMonitoringProgramSerializer::class)
  public data class MonitoringProgram(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val name: dev.ohs.fhir.model.r4.String? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@MonitoringProgram.id
        extension = this@MonitoringProgram.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@MonitoringProgram.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@MonitoringProgram.type?.toBuilder()
        name = this@MonitoringProgram.name?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      public fun build(): MedicationKnowledge.MonitoringProgram =
        MedicationKnowledge.MonitoringProgram(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          name = name?.build(),
        )
    }
  }

  // Groups dosage entries, an optional indication and patient characteristics. All three are
  // optional, so the Builder takes no arguments. Dosage and patient characteristics are nested
  // parts with their own builders, while the indication is a choice value.
  @Serializable(with = MedicationKnowledgeAdministrationGuidelinesSerializer::class)
  public data class AdministrationGuidelines(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val dosage: List<MedicationKnowledge.AdministrationGuidelines.Dosage> = emptyList(),
    public val indication: MedicationKnowledge.AdministrationGuidelines.Indication? = null,
    public val patientCharacteristics: List<MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics> = emptyList(),
  ) : BackboneElement() {
    /**
     * This nested Dosage shadows the model Dosage type inside the guidelines, so the list of model
     * dosages is written with its full package path. Both the type and that list are required.
     */
    @Serializable(with = MedicationKnowledgeAdministrationGuidelinesDosageSerializer::class)
    public data class Dosage(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: dev.ohs.fhir.model.r4.CodeableConcept,
      public val dosage: List<dev.ohs.fhir.model.r4.Dosage>,
    ) : BackboneElement() {
      /**
       * Converts the required type and each model dosage into builders before construction; the
       * optional extension fields are then set inside apply from the labelled this.
       */
      public fun toBuilder(): Builder =
        Builder(type.toBuilder(), dosage.map { it.toBuilder() }.toMutableList()).apply {
          id = this@Dosage.id
          extension = this@Dosage.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Dosage.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        public var dosage: MutableList<dev.ohs.fhir.model.r4.Dosage.Builder>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds the type and every dosage builder in list order; an empty dosage list builds an
         * empty list, since no count is checked.
         */
        public fun build(): MedicationKnowledge.AdministrationGuidelines.Dosage =
          MedicationKnowledge.AdministrationGuidelines.Dosage(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            dosage = dosage.map { it.build() },
          )
      }
    }

    /**
     * Describes one patient characteristic: a required choice of concept or quantity, plus an
     * optional list of string values in the package's own String type.
     */
    @Serializable(with = MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSerializer::class)
    public data class PatientCharacteristics(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val characteristic: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic,
      public val `value`: List<dev.ohs.fhir.model.r4.String> = emptyList(),
    ) : BackboneElement() {
      /**
       * Sealed to exactly two wrappers, one holding a concept and one holding a quantity, each
       * named after the model type it holds.
       */
      @Serializable(with = MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer::class)
      public sealed interface Characteristic {
        public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Characteristic

        public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Characteristic

        public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        public fun asQuantity(): Quantity? = this as? Quantity

        public companion object {
          /**
           * Tests the concept first, so from(c, q) gives CodeableConcept(c) and ignores q,
           * from(null, q) gives Quantity(q), and from(null, null) gives null.
           */
          internal fun from(
            codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
            quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          ): Characteristic? =
            when {
              codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
              quantityValue != null -> Quantity(quantityValue)
              else -> null
            }
        }
      }

      /**
       * The characteristic passes into the Builder as the same object, not a builder, while each
       * string in value is converted to a builder in a new mutable list.
       */
      public fun toBuilder(): Builder =
        Builder(characteristic).apply {
          id = this@PatientCharacteristics.id
          extension = this@PatientCharacteristics.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@PatientCharacteristics.modifierExtension.map { it.toBuilder() }.toMutableList()
          `value` = this@PatientCharacteristics.`value`.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var characteristic: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var `value`: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        /**
         * Passes characteristic through unchanged and builds each value builder in order. A
         * builder created from a quantity characteristic therefore still holds that same quantity
         * wrapper after build.
         */
        public fun build(): MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics =
          MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            characteristic = characteristic,
            `value` = `value`.map { it.build() },
          )
      }
    }

    /**
     * Choice between a concept and a reference for the indication, with the same wrapper and
     * accessor pattern as Ingredient.Item.
     */
    @Serializable(with = MedicationKnowledgeAdministrationGuidelinesIndicationSerializer::class)
    public sealed interface Indication {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Indication

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Indication

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Tests in declared order: from(c, r) gives CodeableConcept(c), from(null, r) gives
         * Reference(r), and from(null, null) gives null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Indication? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * The dosage and patientCharacteristics lists each become lists of nested builders, which
     * convert their own children in turn. The indication is copied over as the same object.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@AdministrationGuidelines.id
        extension = this@AdministrationGuidelines.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@AdministrationGuidelines.modifierExtension.map { it.toBuilder() }.toMutableList()
        dosage = this@AdministrationGuidelines.dosage.map { it.toBuilder() }.toMutableList()
        indication = this@AdministrationGuidelines.indication
        patientCharacteristics = this@AdministrationGuidelines.patientCharacteristics.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var dosage: MutableList<MedicationKnowledge.AdministrationGuidelines.Dosage.Builder> = mutableListOf()

      /**
       * Holds the sealed indication itself rather than a builder. To change it, assign a new
       * CodeableConcept or Reference wrapper, or null to clear it.
       */
      public var indication: MedicationKnowledge.AdministrationGuidelines.Indication? = null

      public var patientCharacteristics: MutableList<MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Builder> = mutableListOf()

      /**
       * Builds each nested dosage and characteristic builder in list order and passes the
       * indication through as stored.
       */
      public fun build(): MedicationKnowledge.AdministrationGuidelines =
        MedicationKnowledge.AdministrationGuidelines(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          dosage = dosage.map { it.build() },
          indication = indication,
          patientCharacteristics = patientCharacteristics.map { it.build() },
        )
    }
  }

  // Pairs a required classification type with an optional list of classification concepts.
  @Serializable(with = MedicationKnowledgeMedicineClassificationSerializer::class)
  public data class MedicineClassification(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val classification: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * The required type becomes the Builder's constructor argument; each classification concept is
     * converted into a builder in a new list.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@MedicineClassification.id
        extension = this@MedicineClassification.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@MedicineClassification.modifierExtension.map { it.toBuilder() }.toMutableList()
        classification = this@MedicineClassification.classification.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var classification: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public fun build(): MedicationKnowledge.MedicineClassification =
        MedicationKnowledge.MedicineClassification(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          classification = classification.map { it.build() },
        )
    }
  }

  // Packaging details with an optional type and quantity. The outer resource holds at most one of
  // these, as a nullable field rather than a list.
  @Serializable(with = MedicationKnowledgePackagingSerializer::class)
  public data class Packaging(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
  ) : BackboneElement() {
    /**
     * Copies the optional type and quantity as builders only when present; null values remain null
     * in the builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Packaging.id
        extension = this@Packaging.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Packaging.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Packaging.type?.toBuilder()
        quantity = this@Packaging.quantity?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public fun build(): MedicationKnowledge.Packaging =
        MedicationKnowledge.Packaging(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          quantity = quantity?.build(),
        )
    }
  }

  // One drug characteristic: an optional type concept and an optional choice value that may be
  // absent entirely.
  @Serializable(with = MedicationKnowledgeDrugCharacteristicSerializer::class)
  public data class DrugCharacteristic(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val `value`: MedicationKnowledge.DrugCharacteristic.Value? = null,
  ) : BackboneElement() {
    /**
     * Sealed to four wrappers: concept, string, quantity and base64 binary. Each wrapper holds the
     * model value of the matching type.
     */
    @Serializable(with = MedicationKnowledgeDrugCharacteristicValueSerializer::class)
    public sealed interface Value {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

      /**
       * Inside Value, String names this wrapper, not kotlin.String, so asString returns the
       * wrapper. The text itself sits inside its value property as the package's String model
       * type.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Value

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asString(): String? = this as? String

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

      public companion object {
        /**
         * Tests the four inputs in declared order and wraps the first non-null one. For example,
         * from(null, s, q, null) gives String(s) and drops q, and four nulls give null.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
          valueString: dev.ohs.fhir.model.r4.String?,
          valueQuantity: dev.ohs.fhir.model.r4.Quantity?,
          valueBase64Binary: dev.ohs.fhir.model.r4.Base64Binary?,
        ): Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueString != null -> String(valueString)
            valueQuantity != null -> Quantity(valueQuantity)
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            else -> null
          }
      }
    }

    /**
     * The value choice is copied over as the same object, while type becomes a builder when
     * present.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@DrugCharacteristic.id
        extension = this@DrugCharacteristic.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@DrugCharacteristic.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@DrugCharacteristic.type?.toBuilder()
        `value` = this@DrugCharacteristic.`value`
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Holds the sealed value directly. To switch from a quantity to a concept, assign a new
       * wrapper rather than editing a builder.
       */
      public var `value`: MedicationKnowledge.DrugCharacteristic.Value? = null

      public fun build(): MedicationKnowledge.DrugCharacteristic =
        MedicationKnowledge.DrugCharacteristic(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          `value` = `value`,
        )
    }
  }

  // Regulatory information under a required authority reference, with optional substitution and
  // schedule lists and at most one maximum-dispense part.
  @Serializable(with = MedicationKnowledgeRegulatorySerializer::class)
  public data class Regulatory(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val regulatoryAuthority: dev.ohs.fhir.model.r4.Reference,
    public val substitution: List<MedicationKnowledge.Regulatory.Substitution> = emptyList(),
    public val schedule: List<MedicationKnowledge.Regulatory.Schedule> = emptyList(),
    public val maxDispense: MedicationKnowledge.Regulatory.MaxDispense? = null,
  ) : BackboneElement() {
    /**
     * Says whether substitution of the given type is allowed. Both fields are required, and
     * allowed is the package's Boolean model type, so it converts to and from a builder.
     */
    @Serializable(with = MedicationKnowledgeRegulatorySubstitutionSerializer::class)
    public data class Substitution(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: dev.ohs.fhir.model.r4.CodeableConcept,
      public val allowed: Boolean,
    ) : BackboneElement() {
      /**
       * Both required parts are converted to builders and passed in constructor order, type then
       * allowed. The optional extension lists are then filled inside apply.
       */
      public fun toBuilder(): Builder =
        Builder(type.toBuilder(), allowed.toBuilder()).apply {
          id = this@Substitution.id
          extension = this@Substitution.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Substitution.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        public var allowed: Boolean.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public fun build(): MedicationKnowledge.Regulatory.Substitution =
          MedicationKnowledge.Regulatory.Substitution(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            allowed = allowed.build(),
          )
      }
    }

    /**
     * Holds one required schedule concept. Its field shares the name schedule with the Regulatory
     * list that holds these parts.
     */
    @Serializable(with = MedicationKnowledgeRegulatoryScheduleSerializer::class)
    public data class Schedule(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val schedule: dev.ohs.fhir.model.r4.CodeableConcept,
    ) : BackboneElement() {
      public fun toBuilder(): Builder =
        Builder(schedule.toBuilder()).apply {
          id = this@Schedule.id
          extension = this@Schedule.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Schedule.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var schedule: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public fun build(): MedicationKnowledge.Regulatory.Schedule =
          MedicationKnowledge.Regulatory.Schedule(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            schedule = schedule.build(),
          )
      }
    }

    /**
     * A required quantity with an optional period expressed as a Duration.
     */
    @Serializable(with = MedicationKnowledgeRegulatoryMaxDispenseSerializer::class)
    public data class MaxDispense(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val quantity: dev.ohs.fhir.model.r4.Quantity,
      public val period: Duration? = null,
    ) : BackboneElement() {
      /**
       * The quantity becomes the Builder's constructor argument, while the period is converted
       * only when present.
       */
      public fun toBuilder(): Builder =
        Builder(quantity.toBuilder()).apply {
          id = this@MaxDispense.id
          extension = this@MaxDispense.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@MaxDispense.modifierExtension.map { it.toBuilder() }.toMutableList()
          period = this@MaxDispense.period?.toBuilder()
        }

      public class Builder(
        public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var period: Duration.Builder? = null

        public fun build(): MedicationKnowledge.Regulatory.MaxDispense =
          MedicationKnowledge.Regulatory.MaxDispense(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            quantity = quantity.build(),
            period = period?.build(),
          )
      }
    }

    /**
     * Starts from the required authority and converts each substitution and schedule into its
     * builder. maxDispense stays null when absent.
     */
    public fun toBuilder(): Builder =
      Builder(regulatoryAuthority.toBuilder()).apply {
        id = this@Regulatory.id
        extension = this@Regulatory.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Regulatory.modifierExtension.map { it.toBuilder() }.toMutableList()
        substitution = this@Regulatory.substitution.map { it.toBuilder() }.toMutableList()
        schedule = this@Regulatory.schedule.map { it.toBuilder() }.toMutableList()
        maxDispense = this@Regulatory.maxDispense?.toBuilder()
      }

    public class Builder(
      public var regulatoryAuthority: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var substitution: MutableList<MedicationKnowledge.Regulatory.Substitution.Builder> = mutableListOf()

      public var schedule: MutableList<MedicationKnowledge.Regulatory.Schedule.Builder> = mutableListOf()

      public var maxDispense: MedicationKnowledge.Regulatory.MaxDispense.Builder? = null

      /**
       * Builds the authority, then both lists in order, then maxDispense only if set. A builder
       * with empty lists yields a Regulatory carrying just the authority and any extensions.
       */
      public fun build(): MedicationKnowledge.Regulatory =
        MedicationKnowledge.Regulatory(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          regulatoryAuthority = regulatoryAuthority.build(),
          substitution = substitution.map { it.build() },
          schedule = schedule.map { it.build() },
          maxDispense = maxDispense?.build(),
        )
    }
  }

  // Kinetic values: lists of area-under-curve and lethal-dose quantities plus an optional
  // half-life period. All are optional, so the Builder takes no arguments.
  @Serializable(with = MedicationKnowledgeKineticsSerializer::class)
  public data class Kinetics(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val areaUnderCurve: List<dev.ohs.fhir.model.r4.Quantity> = emptyList(),
    public val lethalDose50: List<dev.ohs.fhir.model.r4.Quantity> = emptyList(),
    public val halfLifePeriod: Duration? = null,
  ) : BackboneElement() {
    /**
     * Each quantity list is converted element by element into a new mutable list of builders,
     * keeping the original order.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Kinetics.id
        extension = this@Kinetics.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Kinetics.modifierExtension.map { it.toBuilder() }.toMutableList()
        areaUnderCurve = this@Kinetics.areaUnderCurve.map { it.toBuilder() }.toMutableList()
        lethalDose50 = this@Kinetics.lethalDose50.map { it.toBuilder() }.toMutableList()
        halfLifePeriod = this@Kinetics.halfLifePeriod?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var areaUnderCurve: MutableList<dev.ohs.fhir.model.r4.Quantity.Builder> = mutableListOf()

      public var lethalDose50: MutableList<dev.ohs.fhir.model.r4.Quantity.Builder> = mutableListOf()

      public var halfLifePeriod: Duration.Builder? = null

      public fun build(): MedicationKnowledge.Kinetics =
        MedicationKnowledge.Kinetics(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          areaUnderCurve = areaUnderCurve.map { it.build() },
          lethalDose50 = lethalDose50.map { it.build() },
          halfLifePeriod = halfLifePeriod?.build(),
        )
    }
  }

  // Status codes for the resource. Each constant carries its code, the code system it belongs to
  // and a display text; the status field reaches them through an Enumeration wrapper.
  public enum class MedicationKnowledgeStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://terminology.hl7.org/CodeSystem/medicationknowledge-status", "Active"),
    Inactive("inactive", "http://terminology.hl7.org/CodeSystem/medicationknowledge-status", "Inactive"),
    EnteredInError("entered-in-error", "http://terminology.hl7.org/CodeSystem/medicationknowledge-status", "Entered in Error");

    /**
     * Returns the bare code, so EnteredInError prints as entered-in-error. fromCode on that text
     * returns the same constant, and this round trip holds for all three constants.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively, so active gives Active, while Active or
       * ACTIVE throw IllegalArgumentException with the rejected code in the message.
       */
      public fun fromCode(code: kotlin.String): MedicationKnowledgeStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationKnowledgeStatus")
        }
    }
  }

  // Converts every nested model field into a builder, turning each list into a new mutable list,
  // so the returned builder can be changed without touching this instance.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@MedicationKnowledge.id
      meta = this@MedicationKnowledge.meta?.toBuilder()
      implicitRules = this@MedicationKnowledge.implicitRules?.toBuilder()
      language = this@MedicationKnowledge.language?.toBuilder()
      text = this@MedicationKnowledge.text?.toBuilder()
      contained = this@MedicationKnowledge.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicationKnowledge.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicationKnowledge.modifierExtension.map { it.toBuilder() }.toMutableList()
      code = this@MedicationKnowledge.code?.toBuilder()
      // status is handed over as the same Enumeration object, not converted, and the Builder
      // stores it in that form.
      status = this@MedicationKnowledge.status
      manufacturer = this@MedicationKnowledge.manufacturer?.toBuilder()
      doseForm = this@MedicationKnowledge.doseForm?.toBuilder()
      amount = this@MedicationKnowledge.amount?.toBuilder()
      synonym = this@MedicationKnowledge.synonym.map { it.toBuilder() }.toMutableList()
      relatedMedicationKnowledge = this@MedicationKnowledge.relatedMedicationKnowledge.map { it.toBuilder() }.toMutableList()
      associatedMedication = this@MedicationKnowledge.associatedMedication.map { it.toBuilder() }.toMutableList()
      productType = this@MedicationKnowledge.productType.map { it.toBuilder() }.toMutableList()
      monograph = this@MedicationKnowledge.monograph.map { it.toBuilder() }.toMutableList()
      ingredient = this@MedicationKnowledge.ingredient.map { it.toBuilder() }.toMutableList()
      preparationInstruction = this@MedicationKnowledge.preparationInstruction?.toBuilder()
      intendedRoute = this@MedicationKnowledge.intendedRoute.map { it.toBuilder() }.toMutableList()
      cost = this@MedicationKnowledge.cost.map { it.toBuilder() }.toMutableList()
      monitoringProgram = this@MedicationKnowledge.monitoringProgram.map { it.toBuilder() }.toMutableList()
      administrationGuidelines = this@MedicationKnowledge.administrationGuidelines.map { it.toBuilder() }.toMutableList()
      medicineClassification = this@MedicationKnowledge.medicineClassification.map { it.toBuilder() }.toMutableList()
      packaging = this@MedicationKnowledge.packaging?.toBuilder()
      drugCharacteristic = this@MedicationKnowledge.drugCharacteristic.map { it.toBuilder() }.toMutableList()
      contraindication = this@MedicationKnowledge.contraindication.map { it.toBuilder() }.toMutableList()
      regulatory = this@MedicationKnowledge.regulatory.map { it.toBuilder() }.toMutableList()
      kinetics = this@MedicationKnowledge.kinetics.map { it.toBuilder() }.toMutableList()
    }

  // Overrides the DomainResource builder so that build returns a MedicationKnowledge. This
  // resource has no required fields, so the Builder takes no constructor arguments, and
  // Builder().build() yields a resource with every field null or empty.
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Unlike the neighbouring fields, status holds a finished Enumeration rather than a builder,
     * and build passes it through unchanged.
     */
    public var status: Enumeration<MedicationKnowledge.MedicationKnowledgeStatus>? = null

    public var manufacturer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var doseForm: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var amount: dev.ohs.fhir.model.r4.Quantity.Builder? = null

    public var synonym: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

    public var relatedMedicationKnowledge: MutableList<MedicationKnowledge.RelatedMedicationKnowledge.Builder> = mutableListOf()

    public var associatedMedication: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var productType: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var monograph: MutableList<MedicationKnowledge.Monograph.Builder> = mutableListOf()

    public var ingredient: MutableList<MedicationKnowledge.Ingredient.Builder> = mutableListOf()

    public var preparationInstruction: Markdown.Builder? = null

    public var intendedRoute: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var cost: MutableList<MedicationKnowledge.Cost.Builder> = mutableListOf()

    public var monitoringProgram: MutableList<MedicationKnowledge.MonitoringProgram.Builder> = mutableListOf()

    public var administrationGuidelines: MutableList<MedicationKnowledge.AdministrationGuidelines.Builder> = mutableListOf()

    public var medicineClassification: MutableList<MedicationKnowledge.MedicineClassification.Builder> = mutableListOf()

    public var packaging: MedicationKnowledge.Packaging.Builder? = null

    public var drugCharacteristic: MutableList<MedicationKnowledge.DrugCharacteristic.Builder> = mutableListOf()

    public var contraindication: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var regulatory: MutableList<MedicationKnowledge.Regulatory.Builder> = mutableListOf()

    public var kinetics: MutableList<MedicationKnowledge.Kinetics.Builder> = mutableListOf()

    /**
     * Builds every child builder and list entry afresh on each call, leaving nullable builders
     * that are unset as null. A toBuilder followed by build converts each field out and back
     * again.
     */
    public override fun build(): MedicationKnowledge =
      MedicationKnowledge(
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
}
