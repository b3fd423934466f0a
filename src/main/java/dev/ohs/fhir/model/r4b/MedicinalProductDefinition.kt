/*
 * Holds a medicinal-product definition as an immutable value, with nested value classes for its
 * characteristics, contacts, cross-references, names and operations, each paired with a mutable
 * Builder. An edit goes toBuilder, then changes to the builder's vars, then build. toBuilder turns
 * each nested element into its builder and each list into a new mutable list, and build turns them
 * back. The top-level resource and Operation have no required fields, so their builders take no
 * arguments, while the other nested classes pass their required fields through the builder
 * constructor. Characteristic.Value is a sealed wrapper for a five-way choice and is carried
 * across unchanged.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionContactSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionCrossReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionNameCountryLanguageSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionNameNamePartSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionNameSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Detailed definition of a medicinal product. */
@SerialName("MedicinalProductDefinition")
@Serializable(with = MedicinalProductDefinitionSerializer::class)
data class MedicinalProductDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val domain: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val version: String? = null,
  val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val statusDate: DateTime? = null,
  val description: Markdown? = null,
  val combinedPharmaceuticalDoseForm: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val route: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val indication: Markdown? = null,
  val legalStatusOfSupply: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val additionalMonitoringIndicator: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val specialMeasures: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val pediatricUseIndicator: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val classification: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val marketingStatus: List<MarketingStatus> = emptyList(),
  val packagedMedicinalProduct: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val ingredient: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val impurity: List<CodeableReference> = emptyList(),
  val attachedDocument: List<Reference> = emptyList(),
  val masterFile: List<Reference> = emptyList(),
  val contact: List<MedicinalProductDefinition.Contact> = emptyList(),
  val clinicalTrial: List<Reference> = emptyList(),
  val code: List<Coding> = emptyList(),
  val name: List<MedicinalProductDefinition.Name> = emptyList(),
  val crossReference: List<MedicinalProductDefinition.CrossReference> = emptyList(),
  val operation: List<MedicinalProductDefinition.Operation> = emptyList(),
  val characteristic: List<MedicinalProductDefinition.Characteristic> = emptyList(),
) : DomainResource() {
  // Unlike MedicationStatement, every field here has a default, so Builder() takes nothing and
  // every field, id included, is copied in the also block.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // Lists are mapped into new mutable lists, so the builder can add or remove entries without
    // touching this instance's lists.
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    // Optional elements go through ?. so an absent value stays null in the builder.
    b.domain = domain?.toBuilder()
    // version has the package's own String element type, which has toBuilder; id spells out
    // kotlin.String because an unqualified String in this package names that model type.
    b.version = version?.toBuilder()
    // status is a CodeableConcept here, not an enum, so any coded value is accepted and it is
    // converted like the other concepts.
    b.status = status?.toBuilder()
    b.statusDate = statusDate?.toBuilder()
    b.description = description?.toBuilder()
    b.combinedPharmaceuticalDoseForm = combinedPharmaceuticalDoseForm?.toBuilder()
    b.route = route.map { it.toBuilder() }.toMutableList()
    b.indication = indication?.toBuilder()
    b.legalStatusOfSupply = legalStatusOfSupply?.toBuilder()
    b.additionalMonitoringIndicator = additionalMonitoringIndicator?.toBuilder()
    b.specialMeasures = specialMeasures.map { it.toBuilder() }.toMutableList()
    b.pediatricUseIndicator = pediatricUseIndicator?.toBuilder()
    b.classification = classification.map { it.toBuilder() }.toMutableList()
    b.marketingStatus = marketingStatus.map { it.toBuilder() }.toMutableList()
    b.packagedMedicinalProduct = packagedMedicinalProduct.map { it.toBuilder() }.toMutableList()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
    b.impurity = impurity.map { it.toBuilder() }.toMutableList()
    b.attachedDocument = attachedDocument.map { it.toBuilder() }.toMutableList()
    b.masterFile = masterFile.map { it.toBuilder() }.toMutableList()
    // Nested backbone lists use the toBuilder of each nested class defined below.
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.clinicalTrial = clinicalTrial.map { it.toBuilder() }.toMutableList()
    b.code = code.map { it.toBuilder() }.toMutableList()
    b.name = name.map { it.toBuilder() }.toMutableList()
    b.crossReference = crossReference.map { it.toBuilder() }.toMutableList()
    b.operation = operation.map { it.toBuilder() }.toMutableList()
    b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
  }

  // Mutable form of the resource. With no constructor arguments and only null or empty defaults, a
  // fresh builder builds into a resource whose fields are all null or empty.
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var domain: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var version: String.Builder? = null
    open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var statusDate: DateTime.Builder? = null
    open var description: Markdown.Builder? = null
    open var combinedPharmaceuticalDoseForm: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var route: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var indication: Markdown.Builder? = null
    open var legalStatusOfSupply: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var additionalMonitoringIndicator: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var specialMeasures: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var pediatricUseIndicator: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var classification: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()
    open var packagedMedicinalProduct: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var ingredient: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var impurity: MutableList<CodeableReference.Builder> = mutableListOf()
    open var attachedDocument: MutableList<Reference.Builder> = mutableListOf()
    open var masterFile: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds builders of the nested classes below; each entry is turned back into a value by that
     * class's own build.
     */
    open var contact: MutableList<MedicinalProductDefinition.Contact.Builder> = mutableListOf()
    open var clinicalTrial: MutableList<Reference.Builder> = mutableListOf()
    open var code: MutableList<Coding.Builder> = mutableListOf()
    open var name: MutableList<MedicinalProductDefinition.Name.Builder> = mutableListOf()
    open var crossReference: MutableList<MedicinalProductDefinition.CrossReference.Builder> = mutableListOf()
    open var operation: MutableList<MedicinalProductDefinition.Operation.Builder> = mutableListOf()
    open var characteristic: MutableList<MedicinalProductDefinition.Characteristic.Builder> = mutableListOf()

    /**
     * Builds each optional builder with ?. so null stays null, and maps each list of builders to a
     * new list of values in the same order.
     */
    override fun build(): MedicinalProductDefinition = MedicinalProductDefinition(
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
      version = version?.build(),
      status = status?.build(),
      statusDate = statusDate?.build(),
      description = description?.build(),
      combinedPharmaceuticalDoseForm = combinedPharmaceuticalDoseForm?.build(),
      route = route.map { it.build() },
      indication = indication?.build(),
      legalStatusOfSupply = legalStatusOfSupply?.build(),
      additionalMonitoringIndicator = additionalMonitoringIndicator?.build(),
      specialMeasures = specialMeasures.map { it.build() },
      pediatricUseIndicator = pediatricUseIndicator?.build(),
      classification = classification.map { it.build() },
      marketingStatus = marketingStatus.map { it.build() },
      packagedMedicinalProduct = packagedMedicinalProduct.map { it.build() },
      ingredient = ingredient.map { it.build() },
      impurity = impurity.map { it.build() },
      attachedDocument = attachedDocument.map { it.build() },
      masterFile = masterFile.map { it.build() },
      contact = contact.map { it.build() },
      clinicalTrial = clinicalTrial.map { it.build() },
      code = code.map { it.build() },
      name = name.map { it.build() },
      crossReference = crossReference.map { it.build() },
      operation = operation.map { it.build() },
      characteristic = characteristic.map { it.build() },
    )
  }

  // One characteristic of the product: a required type plus an optional value drawn from five
  // kinds.
  @Serializable(with = MedicinalProductDefinitionCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: MedicinalProductDefinition.Characteristic.Value? = null,
  ) : BackboneElement() {
    /**
     * type is required, so its builder goes to the Builder constructor; the rest is copied
     * afterwards.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // value is a sealed wrapper with no builder form, so the builder and this instance share the
      // same object.
      b.value = value
    }

    /**
     * Takes the required type up front, so build never meets a missing type.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Set to one of the Value wrapper classes, e.g. Value.Quantity(q), or leave it null.
       */
      open var value: MedicinalProductDefinition.Characteristic.Value? = null

      /**
       * Builds type unconditionally because the constructor made it non-null; value passes
       * straight through.
       */
      open fun build(): MedicinalProductDefinition.Characteristic = MedicinalProductDefinition.Characteristic(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
      )
    }

    /**
     * Five-way choice for the characteristic's value. Each subclass wraps one model type; because
     * Boolean and Date here name the wrappers, the wrapped types are written with their full
     * package.
     */
    @Serializable(with = MedicinalProductDefinitionCharacteristicValueSerializer::class)
    sealed interface Value {
      /**
       * as? casts: each accessor returns the matching variant or null, e.g. asDate on a Quantity
       * value returns null.
       */
      fun asCodeableConcept(): MedicinalProductDefinition.Characteristic.Value.CodeableConcept? = this as? MedicinalProductDefinition.Characteristic.Value.CodeableConcept
      fun asQuantity(): MedicinalProductDefinition.Characteristic.Value.Quantity? = this as? MedicinalProductDefinition.Characteristic.Value.Quantity
      fun asDate(): MedicinalProductDefinition.Characteristic.Value.Date? = this as? MedicinalProductDefinition.Characteristic.Value.Date
      fun asBoolean(): MedicinalProductDefinition.Characteristic.Value.Boolean? = this as? MedicinalProductDefinition.Characteristic.Value.Boolean
      fun asAttachment(): MedicinalProductDefinition.Characteristic.Value.Attachment? = this as? MedicinalProductDefinition.Characteristic.Value.Attachment

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicinalProductDefinition.Characteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : MedicinalProductDefinition.Characteristic.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : MedicinalProductDefinition.Characteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : MedicinalProductDefinition.Characteristic.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : MedicinalProductDefinition.Characteristic.Value

      companion object {
        /**
         * Picks the first non-null argument in the order concept, quantity, date, boolean,
         * attachment. For example, valueQuantity and valueDate both set yield Value.Quantity and
         * the date is dropped; all five null yield null, which Characteristic accepts because its
         * value is optional.
         */
        fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueDate: dev.ohs.fhir.model.r4b.Date?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
        ): MedicinalProductDefinition.Characteristic.Value? = when {
          valueCodeableConcept != null -> MedicinalProductDefinition.Characteristic.Value.CodeableConcept(valueCodeableConcept)
          valueQuantity != null -> MedicinalProductDefinition.Characteristic.Value.Quantity(valueQuantity)
          valueDate != null -> MedicinalProductDefinition.Characteristic.Value.Date(valueDate)
          valueBoolean != null -> MedicinalProductDefinition.Characteristic.Value.Boolean(valueBoolean)
          valueAttachment != null -> MedicinalProductDefinition.Characteristic.Value.Attachment(valueAttachment)
          else -> null
        }
      }
    }
  }

  // A contact for the product: a required Reference and an optional type concept.
  @Serializable(with = MedicinalProductDefinitionContactSerializer::class)
  data class Contact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val contact: Reference,
  ) : BackboneElement() {
    /**
     * contact is required and goes to the Builder constructor as a builder; type stays null in the
     * builder when absent.
     */
    open fun toBuilder(): Builder = Builder(contact.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
    }

    /**
     * The required contact is a constructor parameter, so a Builder can never lack it.
     */
    open class Builder(
      open var contact: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * contact.build() runs unconditionally, because the builder cannot hold a null contact.
       */
      open fun build(): MedicinalProductDefinition.Contact = MedicinalProductDefinition.Contact(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        contact = contact.build(),
      )
    }
  }

  // A link to another product, held as a required CodeableReference with an optional type.
  @Serializable(with = MedicinalProductDefinitionCrossReferenceSerializer::class)
  data class CrossReference(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val product: CodeableReference,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * product, the only required field, is passed to the Builder constructor; the other fields are
     * copied into the builder's vars.
     */
    open fun toBuilder(): Builder = Builder(product.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
    }

    open class Builder(
      open var product: CodeableReference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Builds product unconditionally and type only when set.
       */
      open fun build(): MedicinalProductDefinition.CrossReference = MedicinalProductDefinition.CrossReference(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        product = product.build(),
        type = type?.build(),
      )
    }
  }

  // One name of the product: required productName text, an optional type, and lists of name parts
  // and country-language entries, each with its own nested class and builder.
  @Serializable(with = MedicinalProductDefinitionNameSerializer::class)
  data class Name(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val productName: String,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val namePart: List<MedicinalProductDefinition.Name.NamePart> = emptyList(),
    val countryLanguage: List<MedicinalProductDefinition.Name.CountryLanguage> = emptyList(),
  ) : BackboneElement() {
    /**
     * productName uses the package's String element type, so it is converted with toBuilder and
     * passed to the constructor; the two nested lists become new mutable lists of their builders.
     */
    open fun toBuilder(): Builder = Builder(productName.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.namePart = namePart.map { it.toBuilder() }.toMutableList()
      b.countryLanguage = countryLanguage.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Builder for a name; productName must be supplied as a String.Builder at construction.
     */
    open class Builder(
      open var productName: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var namePart: MutableList<MedicinalProductDefinition.Name.NamePart.Builder> = mutableListOf()
      open var countryLanguage: MutableList<MedicinalProductDefinition.Name.CountryLanguage.Builder> = mutableListOf()

      /**
       * Rebuilds the nested NamePart and CountryLanguage entries through their own build methods,
       * keeping list order.
       */
      open fun build(): MedicinalProductDefinition.Name = MedicinalProductDefinition.Name(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        productName = productName.build(),
        type = type?.build(),
        namePart = namePart.map { it.build() },
        countryLanguage = countryLanguage.map { it.build() },
      )
    }

    /**
     * A country, an optional jurisdiction and a language that a name applies to; country and
     * language are both required.
     */
    @Serializable(with = MedicinalProductDefinitionNameCountryLanguageSerializer::class)
    data class CountryLanguage(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val country: dev.ohs.fhir.model.r4b.CodeableConcept,
      val jurisdiction: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val language: dev.ohs.fhir.model.r4b.CodeableConcept,
    ) : BackboneElement() {
      /**
       * Passes country then language, matching the Builder parameter order. Both are
       * CodeableConcept.Builder, so swapping them would still compile but would exchange the two
       * fields.
       */
      open fun toBuilder(): Builder = Builder(country.toBuilder(), language.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.jurisdiction = jurisdiction?.toBuilder()
      }

      /**
       * Both required concepts are constructor parameters; jurisdiction is the only optional data
       * field.
       */
      open class Builder(
        open var country: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        open var language: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var jurisdiction: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

        /**
         * Builds country and language unconditionally, and jurisdiction only if set.
         */
        open fun build(): MedicinalProductDefinition.Name.CountryLanguage = MedicinalProductDefinition.Name.CountryLanguage(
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
     * One part of a name: the part text and its type, both required, so beyond id and extensions
     * NamePart has no optional fields.
     */
    @Serializable(with = MedicinalProductDefinitionNameNamePartSerializer::class)
    data class NamePart(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val part: String,
      val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    ) : BackboneElement() {
      /**
       * part and type go to the Builder constructor as builders in that order; only id and the
       * extension lists are set afterwards.
       */
      open fun toBuilder(): Builder = Builder(part.toBuilder(), type.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var part: String.Builder,
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds both required fields directly; no ?. is needed because neither can be null in the
         * builder.
         */
        open fun build(): MedicinalProductDefinition.Name.NamePart = MedicinalProductDefinition.Name.NamePart(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          part = part.build(),
          type = type.build(),
        )
      }
    }
  }

  // An operation on the product; every field is optional, so an Operation built from defaults
  // alone is valid to construct.
  @Serializable(with = MedicinalProductDefinitionOperationSerializer::class)
  data class Operation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableReference? = null,
    val effectiveDate: Period? = null,
    val organization: List<Reference> = emptyList(),
    val confidentialityIndicator: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Builder() takes no arguments because no field is required; all fields are copied afterwards,
     * and nulls stay null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      // effectiveDate is a Period converted through its builder, unlike the sealed choice
      // wrappers, which are shared as is.
      b.effectiveDate = effectiveDate?.toBuilder()
      b.organization = organization.map { it.toBuilder() }.toMutableList()
      b.confidentialityIndicator = confidentialityIndicator?.toBuilder()
    }

    /**
     * Mutable form of an operation with no constructor parameters; a fresh builder builds into an
     * Operation whose fields are all null or empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableReference.Builder? = null
      open var effectiveDate: Period.Builder? = null
      open var organization: MutableList<Reference.Builder> = mutableListOf()
      open var confidentialityIndicator: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Optional fields build through ?. and the organization list maps to a new list of
       * References in the same order.
       */
      open fun build(): MedicinalProductDefinition.Operation = MedicinalProductDefinition.Operation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        effectiveDate = effectiveDate?.build(),
        organization = organization.map { it.build() },
        confidentialityIndicator = confidentialityIndicator?.build(),
      )
    }
  }
}
