/*
 * Models the FHIR R4B SubstanceDefinition resource as a tree of immutable data classes, each with
 * a mutable Builder, and uses sealed interfaces for fields that may hold one of several types.
 * Every class follows one round trip: toBuilder turns each nested value into its builder and each
 * list into a new mutable list of builders, and build turns them back. A change is therefore made
 * by calling toBuilder, editing, then calling build. Required fields are builder constructor
 * arguments, while choice-typed fields skip the builder step and move as the same sealed value.
 * Nested names such as Code, String and SubstanceDefinition shadow package types, so many types
 * are written fully qualified.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionCodeSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMoietyAmountSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMoietySerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMolecularWeightSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionNameOfficialSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionNameSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionRelationshipAmountSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionRelationshipSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionRelationshipSubstanceDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionSourceMaterialSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionStructureRepresentationSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionStructureSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The detailed description of a substance, typically at a level beyond what is used for prescribing. */
@SerialName("SubstanceDefinition")
@Serializable(with = SubstanceDefinitionSerializer::class)
data class SubstanceDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val version: dev.ohs.fhir.model.r4b.String? = null,
  val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val classification: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val domain: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val grade: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val description: Markdown? = null,
  val informationSource: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val manufacturer: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val supplier: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val moiety: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety> = emptyList(),
  val property: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Property> = emptyList(),
  val molecularWeight: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.MolecularWeight> = emptyList(),
  val structure: dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure? = null,
  val code: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Code> = emptyList(),
  val name: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name> = emptyList(),
  val relationship: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship> = emptyList(),
  val sourceMaterial: dev.ohs.fhir.model.r4b.SubstanceDefinition.SourceMaterial? = null,
) : DomainResource() {
  // No field of the resource is required, so the builder starts empty and every field is set
  // afterwards. Single values go through ?.toBuilder(), keeping null as null. Lists go through map
  // and toMutableList, giving the builder lists it can change without touching this instance's
  // lists. For example, a resource with two identifiers yields a builder whose identifier list
  // holds two Identifier.Builder entries.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // version is this package's FHIR String, converted to its builder like the other optional
    // primitives.
    b.version = version?.toBuilder()
    b.status = status?.toBuilder()
    b.classification = classification.map { it.toBuilder() }.toMutableList()
    b.domain = domain?.toBuilder()
    b.grade = grade.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.informationSource = informationSource.map { it.toBuilder() }.toMutableList()
    // note, manufacturer and supplier are plain lists of shared element types; each entry gets its
    // own builder in the same order.
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.manufacturer = manufacturer.map { it.toBuilder() }.toMutableList()
    b.supplier = supplier.map { it.toBuilder() }.toMutableList()
    // moiety, property, molecularWeight, code, name and relationship are lists of this file's
    // backbone classes, each converted by that class's own toBuilder below.
    b.moiety = moiety.map { it.toBuilder() }.toMutableList()
    b.property = property.map { it.toBuilder() }.toMutableList()
    b.molecularWeight = molecularWeight.map { it.toBuilder() }.toMutableList()
    // structure and sourceMaterial are single optional backbone elements, so they take the
    // nullable path rather than the list path.
    b.structure = structure?.toBuilder()
    b.code = code.map { it.toBuilder() }.toMutableList()
    b.name = name.map { it.toBuilder() }.toMutableList()
    b.relationship = relationship.map { it.toBuilder() }.toMutableList()
    b.sourceMaterial = sourceMaterial?.toBuilder()
  }

  // Takes no constructor argument because every field of the resource has a default. Every
  // property is open.
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    /**
     * language is the package's Code type. Inside this class a bare Code names the nested
     * SubstanceDefinition.Code, so the package type must be written in full.
     */
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Builder of the FHIR String, not a Kotlin string; among these properties only id uses
     * kotlin.String.
     */
    open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var classification: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var domain: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var grade: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var informationSource: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var manufacturer: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var supplier: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    /**
     * Holds builders of the nested classes. Adding a builder here adds one entry to the built
     * resource's list.
     */
    open var moiety: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Builder> = mutableListOf()
    open var property: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Builder> = mutableListOf()
    open var molecularWeight: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.MolecularWeight.Builder> = mutableListOf()
    open var structure: dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure.Builder? = null
    open var code: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Code.Builder> = mutableListOf()
    open var name: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Builder> = mutableListOf()
    open var relationship: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Builder> = mutableListOf()
    /**
     * Left null, this builds a resource without sourceMaterial; assigning a SourceMaterial.Builder
     * adds one.
     */
    open var sourceMaterial: dev.ohs.fhir.model.r4b.SubstanceDefinition.SourceMaterial.Builder? = null

    /**
     * Calls build on every child builder in field order. Null builders yield null fields and empty
     * lists yield empty lists, so Builder().build() gives a resource with every field at its
     * default. The result's lists are new, so later edits to this builder's lists don't reach it.
     */
    override fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition = dev.ohs.fhir.model.r4b.SubstanceDefinition(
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
      moiety = moiety.map { it.build() },
      property = property.map { it.build() },
      molecularWeight = molecularWeight.map { it.build() },
      structure = structure?.build(),
      code = code.map { it.build() },
      name = name.map { it.build() },
      relationship = relationship.map { it.build() },
      sourceMaterial = sourceMaterial?.build(),
    )
  }

  // One code for the substance with its own status, status date, notes and supporting sources;
  // every field is optional.
  @Serializable(with = SubstanceDefinitionCodeSerializer::class)
  data class Code(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val statusDate: DateTime? = null,
    val note: List<Annotation> = emptyList(),
    val source: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * All fields are optional, so a no-argument builder is filled field by field, and note and
     * source become new mutable lists of builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.status = status?.toBuilder()
      b.statusDate = statusDate?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
      b.source = source.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var statusDate: DateTime.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()
      open var source: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * The outer resource build collects this result through code.map { it.build() }, so the
       * nested codes keep their list order.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Code = dev.ohs.fhir.model.r4b.SubstanceDefinition.Code(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        status = status?.build(),
        statusDate = statusDate?.build(),
        note = note.map { it.build() },
        source = source.map { it.build() },
      )
    }
  }

  // A chemical moiety of the substance: identity and chemistry fields, plus an amount given either
  // as a Quantity or as a String through the Amount choice.
  @Serializable(with = SubstanceDefinitionMoietySerializer::class)
  data class Moiety(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val identifier: Identifier? = null,
    val name: dev.ohs.fhir.model.r4b.String? = null,
    val stereochemistry: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val opticalActivity: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val molecularFormula: dev.ohs.fhir.model.r4b.String? = null,
    val amount: dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount? = null,
    val measurementType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.role = role?.toBuilder()
      b.identifier = identifier?.toBuilder()
      b.name = name?.toBuilder()
      b.stereochemistry = stereochemistry?.toBuilder()
      b.opticalActivity = opticalActivity?.toBuilder()
      b.molecularFormula = molecularFormula?.toBuilder()
      // amount is a sealed choice value with no builder of its own, so it is handed over as the
      // same object. To change it, assign a new Amount variant on the builder.
      b.amount = amount
      b.measurementType = measurementType?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var identifier: Identifier.Builder? = null
      open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var stereochemistry: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var opticalActivity: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var molecularFormula: dev.ohs.fhir.model.r4b.String.Builder? = null
      /**
       * Holds the finished Amount value rather than a builder; build passes it through unchanged.
       */
      open var amount: dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount? = null
      open var measurementType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Every field is optional, so all-null builder state builds a Moiety with nothing set.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety = dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        role = role?.build(),
        identifier = identifier?.build(),
        name = name?.build(),
        stereochemistry = stereochemistry?.build(),
        opticalActivity = opticalActivity?.build(),
        molecularFormula = molecularFormula?.build(),
        amount = amount,
        measurementType = measurementType?.build(),
      )
    }

    /**
     * Choice for the moiety amount, with one wrapper class per allowed type, so a when over Amount
     * needs only the Quantity and String branches. Inside this interface String and Quantity name
     * the wrappers, so the wrapped FHIR types are written fully qualified.
     */
    @Serializable(with = SubstanceDefinitionMoietyAmountSerializer::class)
    sealed interface Amount {
      /**
       * Safe casts: each accessor returns the wrapper for its own variant and null for the other.
       */
      fun asQuantity(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount.Quantity? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount.Quantity
      fun asString(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount.String? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount.String

      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount
      data class String(val value: dev.ohs.fhir.model.r4b.String) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount

      companion object {
        /**
         * Wraps the first non-null input, checking the Quantity before the String. With both
         * given, the String is ignored. With neither given, the result is null, which Moiety
         * accepts since its amount is optional.
         */
        fun from(
          amountQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          amountString: dev.ohs.fhir.model.r4b.String?,
        ): dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount? = when {
          amountQuantity != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount.Quantity(amountQuantity)
          amountString != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety.Amount.String(amountString)
          else -> null
        }
      }
    }
  }

  // A molecular weight with an optional method and type and a required Quantity amount. Structure
  // also uses this class for its single molecularWeight.
  @Serializable(with = SubstanceDefinitionMolecularWeightSerializer::class)
  data class MolecularWeight(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val method: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val amount: dev.ohs.fhir.model.r4b.Quantity,
  ) : BackboneElement() {
    /**
     * amount has no default, so its builder is made first and passed to the constructor; the
     * optional fields are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(amount.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.method = method?.toBuilder()
      b.type = type?.toBuilder()
    }

    /**
     * The constructor argument means an amount builder is present whenever build runs, so
     * amount.build() needs no null check.
     */
    open class Builder(
      open var amount: dev.ohs.fhir.model.r4b.Quantity.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var method: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Returns a new MolecularWeight. Structure.Builder.build calls this through
       * molecularWeight?.build() when that builder is set.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.MolecularWeight = dev.ohs.fhir.model.r4b.SubstanceDefinition.MolecularWeight(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        method = method?.build(),
        type = type?.build(),
        amount = amount.build(),
      )
    }
  }

  // One name of the substance; name is the only required field. synonym and translation hold
  // further Name objects, so names nest to any depth. official lists statuses given by
  // authorities.
  @Serializable(with = SubstanceDefinitionNameSerializer::class)
  data class Name(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: dev.ohs.fhir.model.r4b.String,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val preferred: dev.ohs.fhir.model.r4b.Boolean? = null,
    val language: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val domain: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val synonym: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name> = emptyList(),
    val translation: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name> = emptyList(),
    val official: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Official> = emptyList(),
    val source: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * name.toBuilder() goes to the constructor because name is required. synonym and translation
     * call this same toBuilder on each nested Name, so the conversion recurses through the whole
     * name tree. For example, a name with two synonyms, each carrying one translation, yields four
     * nested builders below the top one.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.status = status?.toBuilder()
      b.preferred = preferred?.toBuilder()
      b.language = language.map { it.toBuilder() }.toMutableList()
      b.domain = domain.map { it.toBuilder() }.toMutableList()
      b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
      b.synonym = synonym.map { it.toBuilder() }.toMutableList()
      b.translation = translation.map { it.toBuilder() }.toMutableList()
      b.official = official.map { it.toBuilder() }.toMutableList()
      b.source = source.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Needs the name builder up front; every other property defaults to null or an empty list.
     */
    open class Builder(
      open var name: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var preferred: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var language: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var domain: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      /**
       * Builders of nested Name objects. The outer build calls build on each of them, recursing
       * the same way toBuilder did.
       */
      open var synonym: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Builder> = mutableListOf()
      open var translation: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Builder> = mutableListOf()
      open var official: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Official.Builder> = mutableListOf()
      open var source: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * Recursion ends at names whose synonym and translation lists are empty, since mapping an
       * empty list calls no build.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Name = dev.ohs.fhir.model.r4b.SubstanceDefinition.Name(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        type = type?.build(),
        status = status?.build(),
        preferred = preferred?.build(),
        language = language.map { it.build() },
        domain = domain.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        synonym = synonym.map { it.build() },
        translation = translation.map { it.build() },
        official = official.map { it.build() },
        source = source.map { it.build() },
      )
    }

    /**
     * An official status of a name as given by an authority, with an optional date; every field is
     * optional.
     */
    @Serializable(with = SubstanceDefinitionNameOfficialSerializer::class)
    data class Official(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val authority: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val date: DateTime? = null,
    ) : BackboneElement() {
      /**
       * Copies the three optional values through ?.toBuilder(), so a missing date stays missing.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.authority = authority?.toBuilder()
        b.status = status?.toBuilder()
        b.date = date?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var authority: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var date: DateTime.Builder? = null

        /**
         * Name.Builder.build collects these results through official.map { it.build() }.
         */
        open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Official = dev.ohs.fhir.model.r4b.SubstanceDefinition.Name.Official(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          authority = authority?.build(),
          status = status?.build(),
          date = date?.build(),
        )
      }
    }
  }

  // A property of the substance: a required type concept and an optional value that may be one of
  // five types through the Value choice.
  @Serializable(with = SubstanceDefinitionPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value? = null,
  ) : BackboneElement() {
    /**
     * type goes to the constructor as a builder. value is a sealed choice and is copied as the
     * same object, unlike the other fields.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.value = value
    }

    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Assign a Value wrapper here, for instance one made by Value.from, to set or replace the
       * property value.
       */
      open var value: dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value? = null

      /**
       * type.build() runs on the builder given at construction, so a Property always has its type.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property = dev.ohs.fhir.model.r4b.SubstanceDefinition.Property(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
      )
    }

    /**
     * Choice for the property value: CodeableConcept, Quantity, Date, Boolean or Attachment, each
     * wrapped in a data class of the same simple name. Those names shadow the package types inside
     * this interface, so the wrapped types are written fully qualified.
     */
    @Serializable(with = SubstanceDefinitionPropertyValueSerializer::class)
    sealed interface Value {
      /**
       * Safe casts per variant: for a Date wrapper, asDate() returns it and the other four
       * accessors return null.
       */
      fun asCodeableConcept(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.CodeableConcept? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.CodeableConcept
      fun asQuantity(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Quantity? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Quantity
      fun asDate(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Date? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Date
      fun asBoolean(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Boolean? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Boolean
      fun asAttachment(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Attachment? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Attachment

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value

      companion object {
        /**
         * Picks the first non-null argument in parameter order: CodeableConcept, Quantity, Date,
         * Boolean, Attachment. Given a Quantity and a Boolean, the result is the Quantity wrapper
         * and the Boolean is lost. Given none, it returns null, which Property allows.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          dateValue: dev.ohs.fhir.model.r4b.Date?,
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
        ): dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value? = when {
          codeableConceptValue != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.CodeableConcept(codeableConceptValue)
          quantityValue != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Quantity(quantityValue)
          dateValue != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Date(dateValue)
          booleanValue != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Boolean(booleanValue)
          attachmentValue != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Property.Value.Attachment(attachmentValue)
          else -> null
        }
      }
    }
  }

  // A link from this substance to another. The target is a choice of Reference or CodeableConcept,
  // and type is required. The amount is a choice of Quantity, Ratio or String, with
  // ratioHighLimitAmount kept as a separate Ratio field.
  @Serializable(with = SubstanceDefinitionRelationshipSerializer::class)
  data class Relationship(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val substanceDefinition: dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val isDefining: dev.ohs.fhir.model.r4b.Boolean? = null,
    val amount: dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount? = null,
    val ratioHighLimitAmount: dev.ohs.fhir.model.r4b.Ratio? = null,
    val comparator: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val source: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * type goes to the constructor as a builder. substanceDefinition and amount are sealed choice
     * values and are copied as they are, while the remaining fields go through their builders.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.substanceDefinition = substanceDefinition
      b.isDefining = isDefining?.toBuilder()
      b.amount = amount
      b.ratioHighLimitAmount = ratioHighLimitAmount?.toBuilder()
      b.comparator = comparator?.toBuilder()
      b.source = source.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Within Relationship, the bare name SubstanceDefinition refers to the nested choice
       * interface, not the resource class. The resource class must therefore be named fully
       * qualified here.
       */
      open var substanceDefinition: dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition? = null
      open var isDefining: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var amount: dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount? = null
      open var ratioHighLimitAmount: dev.ohs.fhir.model.r4b.Ratio.Builder? = null
      open var comparator: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var source: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * The two choice fields pass through unchanged, and type.build() runs on the builder given
       * at construction.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship = dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        substanceDefinition = substanceDefinition,
        type = type.build(),
        isDefining = isDefining?.build(),
        amount = amount,
        ratioHighLimitAmount = ratioHighLimitAmount?.build(),
        comparator = comparator?.build(),
        source = source.map { it.build() },
      )
    }

    /**
     * Choice for the relationship amount. ratioHighLimitAmount is not part of this choice and
     * lives on Relationship itself.
     */
    @Serializable(with = SubstanceDefinitionRelationshipAmountSerializer::class)
    sealed interface Amount {
      fun asQuantity(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.Quantity? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.Quantity
      fun asRatio(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.Ratio? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.Ratio
      fun asString(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.String? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.String

      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount
      data class String(val value: dev.ohs.fhir.model.r4b.String) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount

      companion object {
        /**
         * Checks Quantity, then Ratio, then String, and wraps the first non-null. For example, a
         * Ratio and a String together give the Ratio wrapper. All three null gives null.
         */
        fun from(
          amountQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          amountRatio: dev.ohs.fhir.model.r4b.Ratio?,
          amountString: dev.ohs.fhir.model.r4b.String?,
        ): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount? = when {
          amountQuantity != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.Quantity(amountQuantity)
          amountRatio != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.Ratio(amountRatio)
          amountString != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.Amount.String(amountString)
          else -> null
        }
      }
    }

    /**
     * Choice for the related substance: a Reference to another resource or a CodeableConcept. It
     * shares its simple name with the enclosing resource class.
     */
    @Serializable(with = SubstanceDefinitionRelationshipSubstanceDefinitionSerializer::class)
    sealed interface SubstanceDefinition {
      fun asReference(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition.Reference? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition.Reference
      fun asCodeableConcept(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition.CodeableConcept? = this as? dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition.CodeableConcept

      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition

      companion object {
        /**
         * Unlike the ingredient substance choice in Substance, this one checks the Reference
         * first. With both inputs non-null, the Reference wins and the CodeableConcept is dropped;
         * with neither, the result is null.
         */
        fun from(
          substanceDefinitionReference: dev.ohs.fhir.model.r4b.Reference?,
          substanceDefinitionCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        ): dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition? = when {
          substanceDefinitionReference != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition.Reference(substanceDefinitionReference)
          substanceDefinitionCodeableConcept != null -> dev.ohs.fhir.model.r4b.SubstanceDefinition.Relationship.SubstanceDefinition.CodeableConcept(substanceDefinitionCodeableConcept)
          else -> null
        }
      }
    }
  }

  // Origin of the substance: optional type, genus, species and part concepts, and a list of
  // countries of origin.
  @Serializable(with = SubstanceDefinitionSourceMaterialSerializer::class)
  data class SourceMaterial(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val genus: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val species: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val part: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val countryOfOrigin: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * No field is required, so the builder is created empty and filled. countryOfOrigin becomes a
     * new mutable list of concept builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.genus = genus?.toBuilder()
      b.species = species?.toBuilder()
      b.part = part?.toBuilder()
      b.countryOfOrigin = countryOfOrigin.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var genus: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var species: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var part: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var countryOfOrigin: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()

      /**
       * An empty countryOfOrigin list builds an empty list, not null, matching the data class
       * default.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.SourceMaterial = dev.ohs.fhir.model.r4b.SubstanceDefinition.SourceMaterial(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        genus = genus?.build(),
        species = species?.build(),
        part = part?.build(),
        countryOfOrigin = countryOfOrigin.map { it.build() },
      )
    }
  }

  // Structural description: stereochemistry, optical activity, two molecular formula strings, one
  // optional MolecularWeight, techniques, source documents and a list of Representation entries.
  @Serializable(with = SubstanceDefinitionStructureSerializer::class)
  data class Structure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val stereochemistry: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val opticalActivity: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val molecularFormula: dev.ohs.fhir.model.r4b.String? = null,
    val molecularFormulaByMoiety: dev.ohs.fhir.model.r4b.String? = null,
    val molecularWeight: dev.ohs.fhir.model.r4b.SubstanceDefinition.MolecularWeight? = null,
    val technique: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val sourceDocument: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val representation: List<dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure.Representation> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.stereochemistry = stereochemistry?.toBuilder()
      b.opticalActivity = opticalActivity?.toBuilder()
      b.molecularFormula = molecularFormula?.toBuilder()
      b.molecularFormulaByMoiety = molecularFormulaByMoiety?.toBuilder()
      // Reuses MolecularWeight.toBuilder. That call needs a non-null amount, which a
      // MolecularWeight cannot lack because its constructor requires one.
      b.molecularWeight = molecularWeight?.toBuilder()
      b.technique = technique.map { it.toBuilder() }.toMutableList()
      b.sourceDocument = sourceDocument.map { it.toBuilder() }.toMutableList()
      b.representation = representation.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var stereochemistry: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var opticalActivity: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var molecularFormula: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var molecularFormulaByMoiety: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var molecularWeight: dev.ohs.fhir.model.r4b.SubstanceDefinition.MolecularWeight.Builder? = null
      open var technique: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var sourceDocument: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      /**
       * Builders of nested Representation entries, built in list order by build below.
       */
      open var representation: MutableList<dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure.Representation.Builder> = mutableListOf()

      /**
       * Builds the nested molecularWeight and each representation through their own build methods;
       * null and empty parts stay null and empty.
       */
      open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure = dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        stereochemistry = stereochemistry?.build(),
        opticalActivity = opticalActivity?.build(),
        molecularFormula = molecularFormula?.build(),
        molecularFormulaByMoiety = molecularFormulaByMoiety?.build(),
        molecularWeight = molecularWeight?.build(),
        technique = technique.map { it.build() },
        sourceDocument = sourceDocument.map { it.build() },
        representation = representation.map { it.build() },
      )
    }

    /**
     * One representation of the structure: a type, the representation text as a FHIR String, a
     * format concept and an optional document reference; every field is optional.
     */
    @Serializable(with = SubstanceDefinitionStructureRepresentationSerializer::class)
    data class Representation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val representation: dev.ohs.fhir.model.r4b.String? = null,
      val format: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val document: dev.ohs.fhir.model.r4b.Reference? = null,
    ) : BackboneElement() {
      /**
       * All four optional values go through ?.toBuilder(), so the builder mirrors which of them
       * are set.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.representation = representation?.toBuilder()
        b.format = format?.toBuilder()
        b.document = document?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var representation: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var format: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var document: dev.ohs.fhir.model.r4b.Reference.Builder? = null

        /**
         * Structure.Builder.build collects these results through representation.map { it.build()
         * }.
         */
        open fun build(): dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure.Representation = dev.ohs.fhir.model.r4b.SubstanceDefinition.Structure.Representation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          representation = representation?.build(),
          format = format?.build(),
          document = document?.build(),
        )
      }
    }
  }
}
