/*
 * Models a medicinal product definition resource as an immutable data class, with a mutable
 * Builder for editing it. Every field defaults to null or an empty list. toBuilder() turns the
 * resource into a Builder by converting each datatype field into that type's own builder. The
 * nested backbone types (Contact, Name, CrossReference, Operation, Characteristic) are carried
 * over as finished values instead. build() reverses this by building every builder and copying the
 * lists. Characteristic.Value is a sealed choice type whose companion from() picks one variant out
 * of several nullable inputs. Serialization of each type is delegated to the serializer named in
 * its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionContactSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionCrossReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionNamePartSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionNameSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionNameUsageSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionOperationSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Inside this package, field types written as String, Boolean, Integer and the like resolve to the
 * model types, not Kotlin's. That is why id is spelled kotlin.String to get a plain Kotlin string.
 * No field is required, so MedicinalProductDefinition() with no arguments is a valid empty
 * resource, and its Builder needs no constructor arguments.
 */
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
  val type: CodeableConcept? = null,
  val domain: CodeableConcept? = null,
  val version: String? = null,
  val status: CodeableConcept? = null,
  val statusDate: DateTime? = null,
  val description: Markdown? = null,
  val combinedPharmaceuticalDoseForm: CodeableConcept? = null,
  val route: List<CodeableConcept> = emptyList(),
  val indication: Markdown? = null,
  val legalStatusOfSupply: CodeableConcept? = null,
  val additionalMonitoringIndicator: CodeableConcept? = null,
  val specialMeasures: List<CodeableConcept> = emptyList(),
  val pediatricUseIndicator: CodeableConcept? = null,
  val classification: List<CodeableConcept> = emptyList(),
  val marketingStatus: List<MarketingStatus> = emptyList(),
  val packagedMedicinalProduct: List<CodeableConcept> = emptyList(),
  val comprisedOf: List<Reference> = emptyList(),
  val ingredient: List<CodeableConcept> = emptyList(),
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
  // Creates a fresh Builder and fills every field. Optional datatypes go through ?.toBuilder(), so
  // a null field stays null. Repeatable datatypes are mapped item by item to builders and
  // collected into a new mutable list. Because these lists are new, adding to or removing from the
  // builder's lists leaves this instance unchanged.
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
      it.type = type?.toBuilder()
      it.domain = domain?.toBuilder()
      it.version = version?.toBuilder()
      it.status = status?.toBuilder()
      it.statusDate = statusDate?.toBuilder()
      it.description = description?.toBuilder()
      it.combinedPharmaceuticalDoseForm = combinedPharmaceuticalDoseForm?.toBuilder()
      it.route = route.map { item -> item.toBuilder() }.toMutableList()
      it.indication = indication?.toBuilder()
      it.legalStatusOfSupply = legalStatusOfSupply?.toBuilder()
      it.additionalMonitoringIndicator = additionalMonitoringIndicator?.toBuilder()
      it.specialMeasures = specialMeasures.map { item -> item.toBuilder() }.toMutableList()
      it.pediatricUseIndicator = pediatricUseIndicator?.toBuilder()
      it.classification = classification.map { item -> item.toBuilder() }.toMutableList()
      it.marketingStatus = marketingStatus.map { item -> item.toBuilder() }.toMutableList()
      it.packagedMedicinalProduct = packagedMedicinalProduct.map { item -> item.toBuilder() }.toMutableList()
      it.comprisedOf = comprisedOf.map { item -> item.toBuilder() }.toMutableList()
      it.ingredient = ingredient.map { item -> item.toBuilder() }.toMutableList()
      it.impurity = impurity.map { item -> item.toBuilder() }.toMutableList()
      it.attachedDocument = attachedDocument.map { item -> item.toBuilder() }.toMutableList()
      it.masterFile = masterFile.map { item -> item.toBuilder() }.toMutableList()
      // Contact, name, crossReference, operation and characteristic have no builder form here, so
      // their existing elements enter the builder list as the same instances. To change one entry,
      // replace it in the list with a new value, for example one made with the data class copy().
      it.contact = contact.toMutableList()
      it.clinicalTrial = clinicalTrial.map { item -> item.toBuilder() }.toMutableList()
      it.code = code.map { item -> item.toBuilder() }.toMutableList()
      it.name = name.toMutableList()
      it.crossReference = crossReference.toMutableList()
      it.operation = operation.toMutableList()
      it.characteristic = characteristic.toMutableList()
    }

  // Mutable counterpart of the resource, with one var per resource field. Datatype fields hold
  // builders, while backbone fields hold finished values. Fields can be assigned in any order
  // before build().
  class Builder : DomainResource.Builder() {
    /**
     * id is a raw kotlin.String rather than a builder, so toBuilder() and build() both pass it
     * through as is.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var type: CodeableConcept.Builder? = null
    var domain: CodeableConcept.Builder? = null
    var version: String.Builder? = null
    var status: CodeableConcept.Builder? = null
    var statusDate: DateTime.Builder? = null
    var description: Markdown.Builder? = null
    var combinedPharmaceuticalDoseForm: CodeableConcept.Builder? = null
    var route: MutableList<CodeableConcept.Builder> = mutableListOf()
    var indication: Markdown.Builder? = null
    var legalStatusOfSupply: CodeableConcept.Builder? = null
    var additionalMonitoringIndicator: CodeableConcept.Builder? = null
    var specialMeasures: MutableList<CodeableConcept.Builder> = mutableListOf()
    var pediatricUseIndicator: CodeableConcept.Builder? = null
    var classification: MutableList<CodeableConcept.Builder> = mutableListOf()
    var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()
    var packagedMedicinalProduct: MutableList<CodeableConcept.Builder> = mutableListOf()
    var comprisedOf: MutableList<Reference.Builder> = mutableListOf()
    var ingredient: MutableList<CodeableConcept.Builder> = mutableListOf()
    var impurity: MutableList<CodeableReference.Builder> = mutableListOf()
    var attachedDocument: MutableList<Reference.Builder> = mutableListOf()
    var masterFile: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds finished Contact values rather than builders, matching how toBuilder() copies them in
     * and how build() passes them out with toList().
     */
    var contact: MutableList<MedicinalProductDefinition.Contact> = mutableListOf()
    var clinicalTrial: MutableList<Reference.Builder> = mutableListOf()
    var code: MutableList<Coding.Builder> = mutableListOf()
    var name: MutableList<MedicinalProductDefinition.Name> = mutableListOf()
    var crossReference: MutableList<MedicinalProductDefinition.CrossReference> = mutableListOf()
    var operation: MutableList<MedicinalProductDefinition.Operation> = mutableListOf()
    var characteristic: MutableList<MedicinalProductDefinition.Characteristic> = mutableListOf()

    /**
     * Builds each optional builder only when it is set, so unset fields stay null. Each element of
     * a builder list is built in order. The backbone lists are snapshotted with toList(), so later
     * edits to this builder's lists do not reach the returned resource.
     */
    override fun build(): MedicinalProductDefinition =
      MedicinalProductDefinition(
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
        comprisedOf = comprisedOf.map { it.build() },
        ingredient = ingredient.map { it.build() },
        impurity = impurity.map { it.build() },
        attachedDocument = attachedDocument.map { it.build() },
        masterFile = masterFile.map { it.build() },
        contact = contact.toList(),
        clinicalTrial = clinicalTrial.map { it.build() },
        code = code.map { it.build() },
        name = name.toList(),
        crossReference = crossReference.toList(),
        operation = operation.toList(),
        characteristic = characteristic.toList(),
      )
  }

  // One characteristic entry. type has no default, so a Characteristic cannot be constructed
  // without it. value is optional and holds at most one of the seven allowed value kinds.
  @Serializable(with = MedicinalProductDefinitionCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: MedicinalProductDefinition.Characteristic.Value? = null,
  ) : BackboneElement() {

    /**
     * Sealed choice for the characteristic value. Each variant wraps exactly one model datatype,
     * so a when over Value with these seven cases needs no else branch.
     */
    @Serializable(with = MedicinalProductDefinitionCharacteristicValueSerializer::class)
    sealed interface Value {
      /**
       * Inside this interface the variant names shadow the model types of the same name. The
       * wrapped types are therefore written fully qualified, and an unqualified CodeableConcept
       * here means this variant.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MedicinalProductDefinition.Characteristic.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : MedicinalProductDefinition.Characteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MedicinalProductDefinition.Characteristic.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : MedicinalProductDefinition.Characteristic.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : MedicinalProductDefinition.Characteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : MedicinalProductDefinition.Characteristic.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : MedicinalProductDefinition.Characteristic.Value

      /**
       * Each as-function is a safe cast that returns this variant when it matches and null
       * otherwise; for example, asMarkdown() on a Quantity variant gives null. The return types
       * are the nested variants, not the model datatypes, so read .value to get the wrapped
       * datatype.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asMarkdown(): Markdown? = this as? Markdown
      fun asQuantity(): Quantity? = this as? Quantity
      fun asInteger(): Integer? = this as? Integer
      fun asDate(): Date? = this as? Date
      fun asBoolean(): Boolean? = this as? Boolean
      fun asAttachment(): Attachment? = this as? Attachment

      companion object {
        /**
         * Collapses the separate nullable value inputs into one Value. Because it is internal, it
         * is visible only inside this module.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueMarkdown: dev.ohs.fhir.model.r5.Markdown?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueDate: dev.ohs.fhir.model.r5.Date?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
        ): MedicinalProductDefinition.Characteristic.Value? =
          when {
            // The first non-null argument in this order wins, and any later ones are dropped. With
            // valueInteger and valueBoolean both set, the result is Integer; with all seven null,
            // the result is null, which the optional value field accepts.
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueQuantity != null -> Quantity(valueQuantity)
            valueInteger != null -> Integer(valueInteger)
            valueDate != null -> Date(valueDate)
            valueBoolean != null -> Boolean(valueBoolean)
            valueAttachment != null -> Attachment(valueAttachment)
            else -> null
          }
      }
    }
  }

  // A contact entry. contact is required and has no default, while type is optional.
  @Serializable(with = MedicinalProductDefinitionContactSerializer::class)
  data class Contact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val contact: Reference,
  ) : BackboneElement()

  // A cross-reference to another product. product is required, and type is optional.
  @Serializable(with = MedicinalProductDefinitionCrossReferenceSerializer::class)
  data class CrossReference(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val product: CodeableReference,
    val type: CodeableConcept? = null,
  ) : BackboneElement()

  // A product name. productName is required. part and usage default to empty lists and hold
  // finished nested values, so a Name can be created with just productName.
  @Serializable(with = MedicinalProductDefinitionNameSerializer::class)
  data class Name(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val productName: String,
    val type: CodeableConcept? = null,
    val part: List<MedicinalProductDefinition.Name.Part> = emptyList(),
    val usage: List<MedicinalProductDefinition.Name.Usage> = emptyList(),
  ) : BackboneElement() {

    /**
     * A fragment of a product name. Both the part text and its type are required.
     */
    @Serializable(with = MedicinalProductDefinitionNamePartSerializer::class)
    data class Part(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val part: String,
      val type: CodeableConcept,
    ) : BackboneElement()

    /**
     * Where a name is used. country and language are required, and jurisdiction is optional.
     */
    @Serializable(with = MedicinalProductDefinitionNameUsageSerializer::class)
    data class Usage(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val country: CodeableConcept,
      val jurisdiction: CodeableConcept? = null,
      val language: CodeableConcept,
    ) : BackboneElement()
  }

  // An operation entry. Every field is optional, so Operation() with no arguments is valid, and
  // organization defaults to an empty list.
  @Serializable(with = MedicinalProductDefinitionOperationSerializer::class)
  data class Operation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableReference? = null,
    val effectiveDate: Period? = null,
    val organization: List<Reference> = emptyList(),
    val confidentialityIndicator: CodeableConcept? = null,
  ) : BackboneElement()
}
