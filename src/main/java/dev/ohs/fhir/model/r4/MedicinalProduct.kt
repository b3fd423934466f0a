/*
 * Models a regulatory description of a medicinal product as an immutable data class with nested
 * backbone types: Name with its NamePart and CountryLanguage parts,
 * ManufacturingBusinessOperation, and SpecialDesignation with its Indication choice. Each of these
 * types has a mutable Builder. toBuilder walks a value from the top down and turns each nested
 * value and list element that has a builder into that builder, and build() walks back up, so a
 * round trip rebuilds the whole tree. To edit a value, call toBuilder, change its vars or lists,
 * then call build. Serialization goes through the custom serializers named in each @Serializable
 * annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicinalProductManufacturingBusinessOperationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductNameCountryLanguageSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductNameNamePartSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductNameSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductSpecialDesignationIndicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductSpecialDesignationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Detailed definition of a medicinal product, typically for uses other than direct patient care (e.g. regulatory use).
 */
@Serializable(with = MedicinalProductSerializer::class)
@SerialName("MedicinalProduct")
public data class MedicinalProduct(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val domain: Coding? = null,
  public val combinedPharmaceuticalDoseForm: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val legalStatusOfSupply: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val additionalMonitoringIndicator: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val specialMeasures: List<String> = emptyList(),
  public val paediatricUseIndicator: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val productClassification: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val marketingStatus: List<MarketingStatus> = emptyList(),
  public val pharmaceuticalProduct: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val packagedMedicinalProduct: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val attachedDocument: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val masterFile: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val contact: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val clinicalTrial: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val name: List<MedicinalProduct.Name>,
  public val crossReference: List<Identifier> = emptyList(),
  public val manufacturingBusinessOperation: List<MedicinalProduct.ManufacturingBusinessOperation> = emptyList(),
  public val specialDesignation: List<MedicinalProduct.SpecialDesignation> = emptyList(),
) : DomainResource() {
  // productName is the only required field, and the two nested lists default to empty. This String
  // has a Builder, so it resolves to the String type in this package rather than kotlin.String,
  // which is why the id fields write kotlin.String out in full.
  @Serializable(with = MedicinalProductNameSerializer::class)
  public data class Name(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val productName: String,
    public val namePart: List<MedicinalProduct.Name.NamePart> = emptyList(),
    public val countryLanguage: List<MedicinalProduct.Name.CountryLanguage> = emptyList(),
  ) : BackboneElement() {
    /**
     * part and type have no defaults, so neither a NamePart nor its Builder can be created without
     * both of them.
     */
    @Serializable(with = MedicinalProductNameNamePartSerializer::class)
    public data class NamePart(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val part: String,
      public val type: Coding,
    ) : BackboneElement() {
      /**
       * Required fields go in as Builder constructor arguments and optional ones are set inside
       * apply. Each list is mapped into a new MutableList, so adding to or removing from the
       * builder's lists leaves this instance's lists as they were.
       */
      public fun toBuilder(): Builder =
        Builder(part.toBuilder(), type.toBuilder()).apply {
          id = this@NamePart.id
          extension = this@NamePart.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@NamePart.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Unlike the resource-level Builder, this one extends no base class, so its build()
       * overrides nothing. Its vars keep their values across build() calls, so one builder can
       * produce several equal or slightly varied NameParts.
       */
      public class Builder(
        public var part: String.Builder,
        public var type: Coding.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Every call builds the child builders again, so the result reflects their state at that
         * moment. An empty extension builder list yields an empty List, which equals the data
         * class default.
         */
        public fun build(): MedicinalProduct.Name.NamePart =
          MedicinalProduct.Name.NamePart(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            part = part.build(),
            type = type.build(),
          )
      }
    }

    /**
     * country and language are required and jurisdiction is optional. All three hold a
     * CodeableConcept, which is written fully qualified because the name is shadowed elsewhere in
     * this file by Indication.CodeableConcept.
     */
    @Serializable(with = MedicinalProductNameCountryLanguageSerializer::class)
    public data class CountryLanguage(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val country: dev.ohs.fhir.model.r4.CodeableConcept,
      public val jurisdiction: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val language: dev.ohs.fhir.model.r4.CodeableConcept,
    ) : BackboneElement() {
      /**
       * The two required concepts are passed to the Builder constructor. jurisdiction is the only
       * optional single field, and ?.toBuilder() keeps a missing jurisdiction as null in the
       * builder instead of creating an empty one.
       */
      public fun toBuilder(): Builder =
        Builder(country.toBuilder(), language.toBuilder()).apply {
          id = this@CountryLanguage.id
          extension = this@CountryLanguage.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@CountryLanguage.modifierExtension.map { it.toBuilder() }.toMutableList()
          jurisdiction = this@CountryLanguage.jurisdiction?.toBuilder()
        }

      public class Builder(
        public var country: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        public var language: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var jurisdiction: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        /**
         * country and language are built unconditionally because their builders are non-null.
         * jurisdiction?.build() keeps absence as null, so a round trip of a CountryLanguage
         * without a jurisdiction gives back one without a jurisdiction.
         */
        public fun build(): MedicinalProduct.Name.CountryLanguage =
          MedicinalProduct.Name.CountryLanguage(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            country = country.build(),
            jurisdiction = jurisdiction?.build(),
            language = language.build(),
          )
      }
    }

    /**
     * Converts one level further down: each NamePart and CountryLanguage becomes its own builder.
     * Nested entries can then be edited in place, for example through builder.namePart[0].part,
     * before calling build.
     */
    public fun toBuilder(): Builder =
      Builder(productName.toBuilder()).apply {
        id = this@Name.id
        extension = this@Name.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Name.modifierExtension.map { it.toBuilder() }.toMutableList()
        namePart = this@Name.namePart.map { it.toBuilder() }.toMutableList()
        countryLanguage = this@Name.countryLanguage.map { it.toBuilder() }.toMutableList()
      }

    /**
     * productName is the only constructor argument because it is the only field of Name without a
     * default.
     */
    public class Builder(
      public var productName: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var namePart: MutableList<MedicinalProduct.Name.NamePart.Builder> = mutableListOf()

      public var countryLanguage: MutableList<MedicinalProduct.Name.CountryLanguage.Builder> = mutableListOf()

      /**
       * Nested lists are rebuilt with map, which keeps the builder lists' order and any
       * duplicates. Two identical NamePart builders therefore produce two equal NameParts in the
       * result.
       */
      public fun build(): MedicinalProduct.Name =
        MedicinalProduct.Name(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          productName = productName.build(),
          namePart = namePart.map { it.build() },
          countryLanguage = countryLanguage.map { it.build() },
        )
    }
  }

  // Every field is optional, so ManufacturingBusinessOperation() with no arguments is valid, and
  // its Builder takes no constructor arguments. manufacturer may hold any number of references,
  // including none.
  @Serializable(with = MedicinalProductManufacturingBusinessOperationSerializer::class)
  public data class ManufacturingBusinessOperation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val operationType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val authorisationReferenceNumber: Identifier? = null,
    public val effectiveDate: DateTime? = null,
    public val confidentialityIndicator: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val manufacturer: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val regulator: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * Starts from an empty Builder and copies each field. Nullable fields pass through
     * ?.toBuilder(), so a null in the value stays null in the builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@ManufacturingBusinessOperation.id
        extension = this@ManufacturingBusinessOperation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ManufacturingBusinessOperation.modifierExtension.map { it.toBuilder() }.toMutableList()
        operationType = this@ManufacturingBusinessOperation.operationType?.toBuilder()
        authorisationReferenceNumber = this@ManufacturingBusinessOperation.authorisationReferenceNumber?.toBuilder()
        effectiveDate = this@ManufacturingBusinessOperation.effectiveDate?.toBuilder()
        confidentialityIndicator = this@ManufacturingBusinessOperation.confidentialityIndicator?.toBuilder()
        manufacturer = this@ManufacturingBusinessOperation.manufacturer.map { it.toBuilder() }.toMutableList()
        regulator = this@ManufacturingBusinessOperation.regulator?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var operationType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var authorisationReferenceNumber: Identifier.Builder? = null

      public var effectiveDate: DateTime.Builder? = null

      public var confidentialityIndicator: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var manufacturer: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var regulator: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Building a fresh, untouched Builder gives an instance equal to
       * ManufacturingBusinessOperation(), because null fields and empty lists match the
       * constructor defaults field by field.
       */
      public fun build(): MedicinalProduct.ManufacturingBusinessOperation =
        MedicinalProduct.ManufacturingBusinessOperation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operationType = operationType?.build(),
          authorisationReferenceNumber = authorisationReferenceNumber?.build(),
          effectiveDate = effectiveDate?.build(),
          confidentialityIndicator = confidentialityIndicator?.build(),
          manufacturer = manufacturer.map { it.build() },
          regulator = regulator?.build(),
        )
    }
  }

  // All fields are optional. indication is a choice between a coded concept and a reference and is
  // held as one sealed Indication value, not as two separate fields.
  @Serializable(with = MedicinalProductSpecialDesignationSerializer::class)
  public data class SpecialDesignation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: List<Identifier> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val intendedUse: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val indication: MedicinalProduct.SpecialDesignation.Indication? = null,
    public val status: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val date: DateTime? = null,
    public val species: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * A value is exactly one of the two variants below. Because the interface is sealed, a when
     * expression that covers both variants is exhaustive without an else branch.
     */
    @Serializable(with = MedicinalProductSpecialDesignationIndicationSerializer::class)
    public sealed interface Indication {
      /**
       * Inside Indication this name shadows the model's CodeableConcept, which is why the wrapped
       * type is written fully qualified. As a data class, it compares equal by its wrapped value.
       */
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Indication

      /**
       * Shadows the model's Reference in the same way, and also compares equal by its wrapped
       * value.
       */
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Indication

      /**
       * Uses as?, so calling this on a Reference variant returns null instead of throwing.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      /**
       * Returns null for the CodeableConcept variant, so a caller must check the result or test
       * the variant with when.
       */
      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Picks a variant from two nullable candidates, with the coded concept taking precedence.
         * If both are non-null, the result is CodeableConcept and the reference is dropped. (null,
         * ref) gives Reference, and (null, null) gives null, meaning no indication. It is
         * internal, so only this module can call it.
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
     * indication is copied as the same object, not turned into a builder, because Indication has
     * no builder. Its variants have only val properties, so sharing it between this value and the
     * builder cannot let either reassign what it wraps.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@SpecialDesignation.id
        extension = this@SpecialDesignation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SpecialDesignation.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@SpecialDesignation.identifier.map { it.toBuilder() }.toMutableList()
        type = this@SpecialDesignation.type?.toBuilder()
        intendedUse = this@SpecialDesignation.intendedUse?.toBuilder()
        indication = this@SpecialDesignation.indication
        status = this@SpecialDesignation.status?.toBuilder()
        date = this@SpecialDesignation.date?.toBuilder()
        species = this@SpecialDesignation.species?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: MutableList<Identifier.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var intendedUse: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Unlike the fields around it, this holds a finished Indication, not a builder. To change
       * it, assign a new variant, such as Indication.Reference(ref), or assign null to clear it.
       */
      public var indication: MedicinalProduct.SpecialDesignation.Indication? = null

      public var status: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var date: DateTime.Builder? = null

      public var species: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * indication is passed through unchanged, and every other field is built from its builder,
       * with null kept as null.
       */
      public fun build(): MedicinalProduct.SpecialDesignation =
        MedicinalProduct.SpecialDesignation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier.map { it.build() },
          type = type?.build(),
          intendedUse = intendedUse?.build(),
          indication = indication,
          status = status?.build(),
          date = date?.build(),
          species = species?.build(),
        )
    }
  }

  // name is the one required field of the resource, so its converted builders go to the
  // constructor and all other fields are copied in apply. Backbone lists recurse through the
  // toBuilder of Name, ManufacturingBusinessOperation and SpecialDesignation, so the whole tree
  // becomes editable.
  public override fun toBuilder(): Builder =
    Builder(name.map { it.toBuilder() }.toMutableList()).apply {
      id = this@MedicinalProduct.id
      meta = this@MedicinalProduct.meta?.toBuilder()
      implicitRules = this@MedicinalProduct.implicitRules?.toBuilder()
      language = this@MedicinalProduct.language?.toBuilder()
      text = this@MedicinalProduct.text?.toBuilder()
      contained = this@MedicinalProduct.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProduct.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicinalProduct.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicinalProduct.identifier.map { it.toBuilder() }.toMutableList()
      type = this@MedicinalProduct.type?.toBuilder()
      // domain is a single Coding, not a CodeableConcept, so it converts through Coding.Builder.
      domain = this@MedicinalProduct.domain?.toBuilder()
      combinedPharmaceuticalDoseForm = this@MedicinalProduct.combinedPharmaceuticalDoseForm?.toBuilder()
      legalStatusOfSupply = this@MedicinalProduct.legalStatusOfSupply?.toBuilder()
      additionalMonitoringIndicator = this@MedicinalProduct.additionalMonitoringIndicator?.toBuilder()
      // Each entry is a String of this package with its own builder, so it is converted element by
      // element like the structured lists.
      specialMeasures = this@MedicinalProduct.specialMeasures.map { it.toBuilder() }.toMutableList()
      paediatricUseIndicator = this@MedicinalProduct.paediatricUseIndicator?.toBuilder()
      productClassification = this@MedicinalProduct.productClassification.map { it.toBuilder() }.toMutableList()
      marketingStatus = this@MedicinalProduct.marketingStatus.map { it.toBuilder() }.toMutableList()
      pharmaceuticalProduct = this@MedicinalProduct.pharmaceuticalProduct.map { it.toBuilder() }.toMutableList()
      packagedMedicinalProduct = this@MedicinalProduct.packagedMedicinalProduct.map { it.toBuilder() }.toMutableList()
      attachedDocument = this@MedicinalProduct.attachedDocument.map { it.toBuilder() }.toMutableList()
      masterFile = this@MedicinalProduct.masterFile.map { it.toBuilder() }.toMutableList()
      contact = this@MedicinalProduct.contact.map { it.toBuilder() }.toMutableList()
      clinicalTrial = this@MedicinalProduct.clinicalTrial.map { it.toBuilder() }.toMutableList()
      crossReference = this@MedicinalProduct.crossReference.map { it.toBuilder() }.toMutableList()
      manufacturingBusinessOperation = this@MedicinalProduct.manufacturingBusinessOperation.map { it.toBuilder() }.toMutableList()
      specialDesignation = this@MedicinalProduct.specialDesignation.map { it.toBuilder() }.toMutableList()
    }

  // Takes name as a required MutableList, but nothing here checks its size, so passing an empty
  // list builds a MedicinalProduct with no names. It overrides the base build() with
  // MedicinalProduct as the return type.
  public class Builder(
    public var name: MutableList<MedicinalProduct.Name.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var domain: Coding.Builder? = null

    public var combinedPharmaceuticalDoseForm: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var legalStatusOfSupply: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var additionalMonitoringIndicator: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Holds builders of this package's String type, not plain kotlin strings, so entries are added
     * as String.Builder instances.
     */
    public var specialMeasures: MutableList<String.Builder> = mutableListOf()

    public var paediatricUseIndicator: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var productClassification: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()

    public var pharmaceuticalProduct: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var packagedMedicinalProduct: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var attachedDocument: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var masterFile: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var contact: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var clinicalTrial: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var crossReference: MutableList<Identifier.Builder> = mutableListOf()

    public var manufacturingBusinessOperation: MutableList<MedicinalProduct.ManufacturingBusinessOperation.Builder> = mutableListOf()

    public var specialDesignation: MutableList<MedicinalProduct.SpecialDesignation.Builder> = mutableListOf()

    /**
     * The arguments are named, so their order here does not matter. Each list is mapped into a
     * fresh List, so later edits to the builder's lists do not reach a MedicinalProduct that has
     * already been built.
     */
    public override fun build(): MedicinalProduct =
      MedicinalProduct(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        type = type?.build(),
        domain = domain?.build(),
        combinedPharmaceuticalDoseForm = combinedPharmaceuticalDoseForm?.build(),
        legalStatusOfSupply = legalStatusOfSupply?.build(),
        additionalMonitoringIndicator = additionalMonitoringIndicator?.build(),
        specialMeasures = specialMeasures.map { it.build() },
        paediatricUseIndicator = paediatricUseIndicator?.build(),
        productClassification = productClassification.map { it.build() },
        marketingStatus = marketingStatus.map { it.build() },
        pharmaceuticalProduct = pharmaceuticalProduct.map { it.build() },
        packagedMedicinalProduct = packagedMedicinalProduct.map { it.build() },
        attachedDocument = attachedDocument.map { it.build() },
        masterFile = masterFile.map { it.build() },
        contact = contact.map { it.build() },
        clinicalTrial = clinicalTrial.map { it.build() },
        name = name.map { it.build() },
        crossReference = crossReference.map { it.build() },
        manufacturingBusinessOperation = manufacturingBusinessOperation.map { it.build() },
        specialDesignation = specialDesignation.map { it.build() },
      )
  }
}
