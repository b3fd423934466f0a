/*
 * Holds an immutable substance definition resource as a tree of Kotlin data classes, turned to and
 * from JSON by the custom serializers named in each @Serializable annotation. Edits go through a
 * mutable Builder. toBuilder turns every datatype field into its own builder and copies the nested
 * backbone lists as plain element lists, and build turns everything back into immutable values.
 * Nested data classes model the repeating backbone parts. Sealed interfaces model fields that can
 * hold one of several types; each has a companion from that keeps the first non-null candidate,
 * and as-functions that cast down to one variant.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionCharacterizationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionCodeSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionMoietyAmountSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionMoietySerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionMolecularWeightSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionNameOfficialSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionNameSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionRelationshipAmountSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionRelationshipSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionRelationshipSubstanceDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionSourceMaterialSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionStructureRepresentationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionStructureSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every parameter has a default, so SubstanceDefinition() is a valid empty instance. String here
 * resolves to the model's own String type, which has a Builder, while id uses kotlin.String.
 * language names the package Code in full because inside this class the plain name Code means the
 * nested SubstanceDefinition.Code.
 */
@Serializable(with = SubstanceDefinitionSerializer::class)
data class SubstanceDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: dev.ohs.fhir.model.r5.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val status: CodeableConcept? = null,
  val classification: List<CodeableConcept> = emptyList(),
  val domain: CodeableConcept? = null,
  val grade: List<CodeableConcept> = emptyList(),
  val description: Markdown? = null,
  val informationSource: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val manufacturer: List<Reference> = emptyList(),
  val supplier: List<Reference> = emptyList(),
  val moiety: List<SubstanceDefinition.Moiety> = emptyList(),
  val characterization: List<SubstanceDefinition.Characterization> = emptyList(),
  val property: List<SubstanceDefinition.Property> = emptyList(),
  val referenceInformation: Reference? = null,
  val molecularWeight: List<SubstanceDefinition.MolecularWeight> = emptyList(),
  val structure: SubstanceDefinition.Structure? = null,
  val code: List<SubstanceDefinition.Code> = emptyList(),
  val name: List<SubstanceDefinition.Name> = emptyList(),
  val relationship: List<SubstanceDefinition.Relationship> = emptyList(),
  val nucleicAcid: Reference? = null,
  val polymer: Reference? = null,
  val protein: Reference? = null,
  val sourceMaterial: SubstanceDefinition.SourceMaterial? = null,
) : DomainResource() {
  // Returns a fresh mutable Builder with the same content, so a change is made as toBuilder(),
  // edit, build() without touching this instance. Single datatype values become their own builders
  // through ?.toBuilder(), and null stays null. Datatype lists are mapped element by element into
  // new mutable lists.
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      it.status = status?.toBuilder()
      it.classification = classification.map { item -> item.toBuilder() }.toMutableList()
      it.domain = domain?.toBuilder()
      it.grade = grade.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.informationSource = informationSource.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.manufacturer = manufacturer.map { item -> item.toBuilder() }.toMutableList()
      it.supplier = supplier.map { item -> item.toBuilder() }.toMutableList()
      // Backbone lists have no builders here: the same element objects go into a new mutable list.
      // The builder can add, remove or reorder entries, but changing the content of one entry
      // means replacing it with a modified copy.
      it.moiety = moiety.toMutableList()
      it.characterization = characterization.toMutableList()
      it.property = property.toMutableList()
      it.referenceInformation = referenceInformation?.toBuilder()
      it.molecularWeight = molecularWeight.toMutableList()
      // structure and sourceMaterial are single backbone values passed through as they are, so the
      // builder holds the immutable value, not a builder for it.
      it.structure = structure
      it.code = code.toMutableList()
      it.name = name.toMutableList()
      it.relationship = relationship.toMutableList()
      it.nucleicAcid = nucleicAcid?.toBuilder()
      it.polymer = polymer?.toBuilder()
      it.protein = protein?.toBuilder()
      it.sourceMaterial = sourceMaterial
    }

  // Mutable counterpart of SubstanceDefinition with every property a var. It starts empty because
  // the resource has no required field, and it can be filled directly or through toBuilder.
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: dev.ohs.fhir.model.r5.Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var status: CodeableConcept.Builder? = null
    var classification: MutableList<CodeableConcept.Builder> = mutableListOf()
    var domain: CodeableConcept.Builder? = null
    var grade: MutableList<CodeableConcept.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var informationSource: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    var supplier: MutableList<Reference.Builder> = mutableListOf()
    /**
     * These backbone-typed lists store finished values rather than builders, unlike the datatype
     * lists above, so build copies them with toList instead of calling build on each entry.
     */
    var moiety: MutableList<SubstanceDefinition.Moiety> = mutableListOf()
    var characterization: MutableList<SubstanceDefinition.Characterization> = mutableListOf()
    var property: MutableList<SubstanceDefinition.Property> = mutableListOf()
    var referenceInformation: Reference.Builder? = null
    var molecularWeight: MutableList<SubstanceDefinition.MolecularWeight> = mutableListOf()
    var structure: SubstanceDefinition.Structure? = null
    var code: MutableList<SubstanceDefinition.Code> = mutableListOf()
    var name: MutableList<SubstanceDefinition.Name> = mutableListOf()
    var relationship: MutableList<SubstanceDefinition.Relationship> = mutableListOf()
    var nucleicAcid: Reference.Builder? = null
    var polymer: Reference.Builder? = null
    var protein: Reference.Builder? = null
    var sourceMaterial: SubstanceDefinition.SourceMaterial? = null

    /**
     * Builds each nested builder into its value and copies every mutable list into a new read-only
     * list. Adding to or removing from this builder's lists afterwards therefore leaves the
     * returned resource's lists unchanged. The builder stays usable and can be built again from
     * its current state.
     */
    override fun build(): SubstanceDefinition =
      SubstanceDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        version = version?.build(),
        status = status?.build(),
        classification = classification.map { it.build() },
        domain = domain?.build(),
        grade = grade.map { it.build() },
        description = description?.build(),
        informationSource = informationSource.map { it.build() },
        note = note.map { it.build() },
        manufacturer = manufacturer.map { it.build() },
        supplier = supplier.map { it.build() },
        moiety = moiety.toList(),
        characterization = characterization.toList(),
        property = property.toList(),
        referenceInformation = referenceInformation?.build(),
        molecularWeight = molecularWeight.toList(),
        structure = structure,
        code = code.toList(),
        name = name.toList(),
        relationship = relationship.toList(),
        nucleicAcid = nucleicAcid?.build(),
        polymer = polymer?.build(),
        protein = protein?.build(),
        sourceMaterial = sourceMaterial,
      )
  }

  // One characterization entry. Every field is optional, and file may hold any number of
  // attachments, empty by default.
  @Serializable(with = SubstanceDefinitionCharacterizationSerializer::class)
  data class Characterization(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val technique: CodeableConcept? = null,
    val form: CodeableConcept? = null,
    val description: Markdown? = null,
    val file: List<Attachment> = emptyList(),
  ) : BackboneElement()

  // One coded identity of the substance, with its own status, statusDate, notes and sources. The
  // inner code field is optional too, so an entry may carry no concept at all.
  @Serializable(with = SubstanceDefinitionCodeSerializer::class)
  data class Code(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val status: CodeableConcept? = null,
    val statusDate: DateTime? = null,
    val note: List<Annotation> = emptyList(),
    val source: List<Reference> = emptyList(),
  ) : BackboneElement()

  // All fields are optional. name and molecularFormula use the model String type, and amount is
  // the two-way choice below rather than a plain Quantity.
  @Serializable(with = SubstanceDefinitionMoietySerializer::class)
  data class Moiety(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: CodeableConcept? = null,
    val identifier: Identifier? = null,
    val name: String? = null,
    val stereochemistry: CodeableConcept? = null,
    val opticalActivity: CodeableConcept? = null,
    val molecularFormula: String? = null,
    val amount: SubstanceDefinition.Moiety.Amount? = null,
    val measurementType: CodeableConcept? = null,
  ) : BackboneElement() {

    // Sealed, so a when over Amount must cover exactly Quantity and String. Inside this interface
    // the name String means the nested variant, not the model String, so the value types must be
    // written out in full.
    @Serializable(with = SubstanceDefinitionMoietyAmountSerializer::class)
    sealed interface Amount {
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : SubstanceDefinition.Moiety.Amount
      data class String(val value: dev.ohs.fhir.model.r5.String) : SubstanceDefinition.Moiety.Amount

      /**
       * Each as-function is a safe cast: it returns this when the variant matches and null
       * otherwise. For example, asString() on a Quantity gives null instead of throwing.
       */
      fun asQuantity(): Quantity? = this as? Quantity
      fun asString(): String? = this as? String

      companion object {
        /**
         * Turns one nullable candidate per variant into at most one Amount. The checks run in the
         * order written, so when both are set the Quantity wins and the string is dropped. from(q,
         * s) gives Quantity(q), from(null, s) gives String(s), and from(null, null) gives null.
         * The function is internal, so only code in this module can call it.
         */
        internal fun from(
          amountQuantity: dev.ohs.fhir.model.r5.Quantity?,
          amountString: dev.ohs.fhir.model.r5.String?,
        ): SubstanceDefinition.Moiety.Amount? =
          when {
            amountQuantity != null -> Quantity(amountQuantity)
            amountString != null -> String(amountString)
            else -> null
          }
      }
    }
  }

  // amount has no default and is non-null, so every molecular weight carries a Quantity. This also
  // applies to Structure.molecularWeight, which reuses this type.
  @Serializable(with = SubstanceDefinitionMolecularWeightSerializer::class)
  data class MolecularWeight(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val method: CodeableConcept? = null,
    val type: CodeableConcept? = null,
    val amount: Quantity,
  ) : BackboneElement()

  // name is the only required field. synonym and translation are lists of Name itself, so names
  // can nest to any depth, and the data class's equals, hashCode and toString recurse through that
  // whole tree.
  @Serializable(with = SubstanceDefinitionNameSerializer::class)
  data class Name(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val type: CodeableConcept? = null,
    val status: CodeableConcept? = null,
    val preferred: Boolean? = null,
    val language: List<CodeableConcept> = emptyList(),
    val domain: List<CodeableConcept> = emptyList(),
    val jurisdiction: List<CodeableConcept> = emptyList(),
    val synonym: List<SubstanceDefinition.Name> = emptyList(),
    val translation: List<SubstanceDefinition.Name> = emptyList(),
    val official: List<SubstanceDefinition.Name.Official> = emptyList(),
    val source: List<Reference> = emptyList(),
  ) : BackboneElement() {

    /**
     * Optional authority, status and date for one official use of a name; it has no nested types
     * of its own.
     */
    @Serializable(with = SubstanceDefinitionNameOfficialSerializer::class)
    data class Official(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val authority: CodeableConcept? = null,
      val status: CodeableConcept? = null,
      val date: DateTime? = null,
    ) : BackboneElement()
  }

  // type is required while value may be absent. value holds one of the five types of the sealed
  // Value below.
  @Serializable(with = SubstanceDefinitionPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: SubstanceDefinition.Property.Value? = null,
  ) : BackboneElement() {

    /**
     * Five variants. Within this interface the names CodeableConcept, Quantity, Date, Boolean and
     * Attachment mean the nested wrappers, so each wrapper's field names its model type with the
     * full package path.
     */
    @Serializable(with = SubstanceDefinitionPropertyValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : SubstanceDefinition.Property.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : SubstanceDefinition.Property.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : SubstanceDefinition.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : SubstanceDefinition.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : SubstanceDefinition.Property.Value

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity
      fun asDate(): Date? = this as? Date
      /**
       * Returns the nested Boolean wrapper, not a kotlin.Boolean; read .value to get the model
       * Boolean.
       */
      fun asBoolean(): Boolean? = this as? Boolean
      fun asAttachment(): Attachment? = this as? Attachment

      companion object {
        /**
         * Keeps the first non-null argument in the order CodeableConcept, Quantity, Date, Boolean,
         * Attachment. For example, from(null, q, d, null, null) returns Quantity(q) and ignores d.
         * When all five are null the property has no value.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueDate: dev.ohs.fhir.model.r5.Date?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
        ): SubstanceDefinition.Property.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> Quantity(valueQuantity)
            valueDate != null -> Date(valueDate)
            valueBoolean != null -> Boolean(valueBoolean)
            valueAttachment != null -> Attachment(valueAttachment)
            else -> null
          }
      }
    }
  }

  // type is required; substanceDefinition and amount are each a sealed choice.
  // ratioHighLimitAmount is a separate Ratio field outside the amount choice, so setting it does
  // not change which Amount variant is held.
  @Serializable(with = SubstanceDefinitionRelationshipSerializer::class)
  data class Relationship(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val substanceDefinition: SubstanceDefinition.Relationship.SubstanceDefinition_2? = null,
    val type: CodeableConcept,
    val isDefining: Boolean? = null,
    val amount: SubstanceDefinition.Relationship.Amount? = null,
    val ratioHighLimitAmount: Ratio? = null,
    val comparator: CodeableConcept? = null,
    val source: List<Reference> = emptyList(),
  ) : BackboneElement() {

    @Serializable(with = SubstanceDefinitionRelationshipAmountSerializer::class)
    sealed interface Amount {
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : SubstanceDefinition.Relationship.Amount
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : SubstanceDefinition.Relationship.Amount
      data class String(val value: dev.ohs.fhir.model.r5.String) : SubstanceDefinition.Relationship.Amount

      fun asQuantity(): Quantity? = this as? Quantity
      fun asRatio(): Ratio? = this as? Ratio
      fun asString(): String? = this as? String

      companion object {
        /**
         * Same first-non-null rule, with precedence Quantity, Ratio, String. from(null, r, s)
         * returns Ratio(r) and drops s; three nulls give null.
         */
        internal fun from(
          amountQuantity: dev.ohs.fhir.model.r5.Quantity?,
          amountRatio: dev.ohs.fhir.model.r5.Ratio?,
          amountString: dev.ohs.fhir.model.r5.String?,
        ): SubstanceDefinition.Relationship.Amount? =
          when {
            amountQuantity != null -> Quantity(amountQuantity)
            amountRatio != null -> Ratio(amountRatio)
            amountString != null -> String(amountString)
            else -> null
          }
      }
    }

    /**
     * Target of the relationship, either a Reference or a CodeableConcept. The as-functions return
     * null for the variant that is not held.
     */
    @Serializable(with = SubstanceDefinitionRelationshipSubstanceDefinitionSerializer::class)
    sealed interface SubstanceDefinition_2 {
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : SubstanceDefinition.Relationship.SubstanceDefinition_2
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : SubstanceDefinition.Relationship.SubstanceDefinition_2

      fun asReference(): Reference? = this as? Reference
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * Reference is checked first, so when both a reference and a concept are given only the
         * reference is kept.
         */
        internal fun from(
          substanceDefinitionReference: dev.ohs.fhir.model.r5.Reference?,
          substanceDefinitionCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): SubstanceDefinition.Relationship.SubstanceDefinition_2? =
          when {
            substanceDefinitionReference != null -> Reference(substanceDefinitionReference)
            substanceDefinitionCodeableConcept != null -> CodeableConcept(substanceDefinitionCodeableConcept)
            else -> null
          }
      }
    }
  }

  // All origin fields are optional. countryOfOrigin is a list and may hold several codes.
  @Serializable(with = SubstanceDefinitionSourceMaterialSerializer::class)
  data class SourceMaterial(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val genus: CodeableConcept? = null,
    val species: CodeableConcept? = null,
    val part: CodeableConcept? = null,
    val countryOfOrigin: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()

  // molecularFormula and molecularFormulaByMoiety are separate optional strings. The class stores
  // values as given and does not check them against each other, against moiety entries or against
  // molecularWeight.
  @Serializable(with = SubstanceDefinitionStructureSerializer::class)
  data class Structure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val stereochemistry: CodeableConcept? = null,
    val opticalActivity: CodeableConcept? = null,
    val molecularFormula: String? = null,
    val molecularFormulaByMoiety: String? = null,
    val molecularWeight: SubstanceDefinition.MolecularWeight? = null,
    val technique: List<CodeableConcept> = emptyList(),
    val sourceDocument: List<Reference> = emptyList(),
    val representation: List<SubstanceDefinition.Structure.Representation> = emptyList(),
  ) : BackboneElement() {

    /**
     * One representation of the structure. The field named representation holds the content as a
     * model String, apart from its format and document, and all four fields are optional.
     */
    @Serializable(with = SubstanceDefinitionStructureRepresentationSerializer::class)
    data class Representation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val representation: String? = null,
      val format: CodeableConcept? = null,
      val document: Reference? = null,
    ) : BackboneElement()
  }
}
