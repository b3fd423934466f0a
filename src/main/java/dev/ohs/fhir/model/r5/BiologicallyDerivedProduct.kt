/*
 * Models the FHIR BiologicallyDerivedProduct resource with its Collection and Property parts and a
 * Builder for edits. Two choice interfaces cover when collection happened and a property's value.
 * Every top-level field is optional, so Builder takes no constructor arguments. Most fields are
 * converted to builder form and back, but collection, storageTempRequirements and property pass
 * through as the same objects, with property copied into a new list. Each choice interface wraps
 * one model value, exposes as-casts, and has an internal from that takes the first non-null
 * candidate.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductCollectionCollectedSerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductCollectionSerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductPropertySerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = BiologicallyDerivedProductSerializer::class)
data class BiologicallyDerivedProduct(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val productCategory: Coding? = null,
  val productCode: CodeableConcept? = null,
  val parent: List<Reference> = emptyList(),
  val request: List<Reference> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val biologicalSourceEvent: Identifier? = null,
  val processingFacility: List<Reference> = emptyList(),
  val division: String? = null,
  val productStatus: Coding? = null,
  val expirationDate: DateTime? = null,
  val collection: BiologicallyDerivedProduct.Collection? = null,
  val storageTempRequirements: Range? = null,
  val property: List<BiologicallyDerivedProduct.Property> = emptyList(),
) : DomainResource() {
  /**
   * collection and storageTempRequirements are assigned unchanged, and property is copied with
   * toMutableList while keeping the same Property objects. All other nested values go through
   * their own toBuilder, and null optionals stay null.
   */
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
      it.productCategory = productCategory?.toBuilder()
      it.productCode = productCode?.toBuilder()
      it.parent = parent.map { item -> item.toBuilder() }.toMutableList()
      it.request = request.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.biologicalSourceEvent = biologicalSourceEvent?.toBuilder()
      it.processingFacility = processingFacility.map { item -> item.toBuilder() }.toMutableList()
      it.division = division?.toBuilder()
      it.productStatus = productStatus?.toBuilder()
      it.expirationDate = expirationDate?.toBuilder()
      it.collection = collection
      it.storageTempRequirements = storageTempRequirements
      it.property = property.toMutableList()
    }

  /**
   * storageTempRequirements is held as a plain Range, and collection and property as their value
   * types. Through this builder they are replaced as whole values rather than edited field by
   * field.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var productCategory: Coding.Builder? = null
    var productCode: CodeableConcept.Builder? = null
    var parent: MutableList<Reference.Builder> = mutableListOf()
    var request: MutableList<Reference.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var biologicalSourceEvent: Identifier.Builder? = null
    var processingFacility: MutableList<Reference.Builder> = mutableListOf()
    var division: String.Builder? = null
    var productStatus: Coding.Builder? = null
    var expirationDate: DateTime.Builder? = null
    var collection: BiologicallyDerivedProduct.Collection? = null
    var storageTempRequirements: Range? = null
    var property: MutableList<BiologicallyDerivedProduct.Property> = mutableListOf()

    /**
     * Builder() with nothing set builds a product with every field null or empty. Builder fields
     * are mapped back with build(), while collection, storageTempRequirements and property pass
     * through. property is copied via toList, so later builder edits do not reach the result.
     */
    override fun build(): BiologicallyDerivedProduct =
      BiologicallyDerivedProduct(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        productCategory = productCategory?.build(),
        productCode = productCode?.build(),
        parent = parent.map { it.build() },
        request = request.map { it.build() },
        identifier = identifier.map { it.build() },
        biologicalSourceEvent = biologicalSourceEvent?.build(),
        processingFacility = processingFacility.map { it.build() },
        division = division?.build(),
        productStatus = productStatus?.build(),
        expirationDate = expirationDate?.build(),
        collection = collection,
        storageTempRequirements = storageTempRequirements,
        property = property.toList(),
      )
  }

  /**
   * All fields are optional; collected holds either a DateTime or a Period.
   */
  @Serializable(with = BiologicallyDerivedProductCollectionSerializer::class)
  data class Collection(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val collector: Reference? = null,
    val source: Reference? = null,
    val collected: BiologicallyDerivedProduct.Collection.Collected? = null,
  ) : BackboneElement() {

    /**
     * Two-case choice. The case names shadow the model types, so the wrapped types are written
     * fully qualified.
     */
    @Serializable(with = BiologicallyDerivedProductCollectionCollectedSerializer::class)
    sealed interface Collected {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : BiologicallyDerivedProduct.Collection.Collected
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : BiologicallyDerivedProduct.Collection.Collected

      /**
       * Safe casts: asPeriod() on a DateTime case returns null rather than throwing.
       */
      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * DateTime is tested before Period, so if both are given the Period is dropped. This is
         * the reverse of AuditEvent.Occurred, which prefers Period. Both null gives null.
         */
        internal fun from(
          collectedDateTime: dev.ohs.fhir.model.r5.DateTime?,
          collectedPeriod: dev.ohs.fhir.model.r5.Period?,
        ): BiologicallyDerivedProduct.Collection.Collected? =
          when {
            collectedDateTime != null -> DateTime(collectedDateTime)
            collectedPeriod != null -> Period(collectedPeriod)
            else -> null
          }
      }
    }
  }

  /**
   * type and value are required, so every Property carries exactly one value case.
   */
  @Serializable(with = BiologicallyDerivedProductPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: BiologicallyDerivedProduct.Property.Value,
  ) : BackboneElement() {

    /**
     * Nine-way choice for a property value, including the Attachment type from this package.
     * asBoolean and asString return the wrapper cases, not Kotlin values.
     */
    @Serializable(with = BiologicallyDerivedProductPropertyValueSerializer::class)
    sealed interface Value {
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : BiologicallyDerivedProduct.Property.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : BiologicallyDerivedProduct.Property.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : BiologicallyDerivedProduct.Property.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : BiologicallyDerivedProduct.Property.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : BiologicallyDerivedProduct.Property.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : BiologicallyDerivedProduct.Property.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : BiologicallyDerivedProduct.Property.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : BiologicallyDerivedProduct.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : BiologicallyDerivedProduct.Property.Value

      /**
       * Each returns this if the value is that case and null otherwise, so callers can probe a
       * case with ?. chains instead of a when-expression.
       */
      fun asBoolean(): Boolean? = this as? Boolean
      fun asInteger(): Integer? = this as? Integer
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asPeriod(): Period? = this as? Period
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asRatio(): Ratio? = this as? Ratio
      fun asString(): String? = this as? String
      fun asAttachment(): Attachment? = this as? Attachment

      companion object {
        /**
         * Candidates are tested in declaration order, Boolean first and Attachment last, and the
         * first non-null one is wrapped. For example, with valueInteger and valueQuantity both set
         * the result is Integer(valueInteger), and the quantity is lost. All null gives null.
         */
        internal fun from(
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueRatio: dev.ohs.fhir.model.r5.Ratio?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
        ): BiologicallyDerivedProduct.Property.Value? =
          when {
            valueBoolean != null -> Boolean(valueBoolean)
            valueInteger != null -> Integer(valueInteger)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valuePeriod != null -> Period(valuePeriod)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueRatio != null -> Ratio(valueRatio)
            valueString != null -> String(valueString)
            valueAttachment != null -> Attachment(valueAttachment)
            else -> null
          }
      }
    }
  }
}
