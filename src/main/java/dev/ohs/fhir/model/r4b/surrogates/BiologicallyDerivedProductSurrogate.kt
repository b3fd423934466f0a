/*
 * Converts a BiologicallyDerivedProduct resource to and from a flat serializable form in which
 * each primitive is split into a raw value field and a sibling underscore-prefixed Element field.
 * Decoded data lands in the surrogate and toModel rebuilds the model's typed wrappers from each
 * value/Element pair; fromModel splits them apart again for encoding. Lists are null on the
 * surrogate side and empty on the model side, so an absent array and an empty one end up the same.
 * Nested structures are handled by the named serializers on their fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Each plain field matches a model property of the same name; the underscore twin holds the
 * Element from that property's toElement(), which toModel hands back alongside the value when
 * rebuilding it.
 */
@Serializable
public data class BiologicallyDerivedProductSurrogate(
  public var id: String? = null,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.MetaSerializer::class)
  public var meta: dev.ohs.fhir.model.r4b.Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer::class)
  public var text: dev.ohs.fhir.model.r4b.Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var identifier: List<Identifier>? = null,
  /**
   * Broad categorization of the biologically derived product.
   */
  public var productCategory: String? = null,
  public var _productCategory: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
  public var productCode: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var request: List<Reference>? = null,
  /**
   * Number of discrete units within this product.
   */
  public var quantity: Int? = null,
  public var _quantity: Element? = null,
  public var parent: List<Reference>? = null,
  /**
   * Material collection from a donor.
   */
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductCollectionSerializer::class)
  public var collection: dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct.Collection? = null,
  public var processing: List<dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct.Processing>? =
    null,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductManipulationSerializer::class)
  public var manipulation: dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct.Manipulation? = null,
  /**
   * Product storage.
   */
  public var storage: List<dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct.Storage>? = null
) {
  // Lists that are null become empty, so the model never holds null lists. Uri.of, Code.of and
  // Integer.of each receive both halves of a pair, so the model value is built from the raw value
  // and its Element together.
  public fun toModel(): BiologicallyDerivedProduct = BiologicallyDerivedProduct(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: listOf(),
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    identifier = identifier ?: listOf(),
    productCategory =
    productCategory?.let {
     // The enumeration is built only when the code string is present: if productCategory is null
     // but _productCategory is set, that Element is dropped and the model property stays null. The
     // string is mapped through fromCode before wrapping.
     Enumeration.of(
       value=BiologicallyDerivedProduct.BiologicallyDerivedProductCategory.fromCode(it),
       element=_productCategory)
    },
    productCode = productCode,
    status =
    status?.let {
     // Same rule as productCategory: a null status string leaves status null and discards any
     // _status Element, whatever it holds.
     Enumeration.of(value=BiologicallyDerivedProduct.BiologicallyDerivedProductStatus.fromCode(it),
       element=_status)
    },
    request = request ?: listOf(),
    quantity = Integer.of(quantity, _quantity),
    parent = parent ?: listOf(),
    collection = collection,
    processing = processing ?: listOf(),
    manipulation = manipulation,
    storage = storage ?: listOf(),
  )

  public companion object {
    // Each wrapped primitive is split into value and toElement(); enumerations are written as
    // value.code, so a status of some enum constant becomes its code string plus its Element.
    // ifEmpty { null } turns each empty list into null; toModel turns it back into an empty list,
    // so the round trip preserves both cases.
    public fun fromModel(model: BiologicallyDerivedProduct): BiologicallyDerivedProductSurrogate =
        BiologicallyDerivedProductSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      productCategory = model.productCategory?.value?.code,
      _productCategory = model.productCategory?.toElement(),
      productCode = model.productCode,
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      request = model.request.ifEmpty { null },
      quantity = model.quantity?.value,
      _quantity = model.quantity?.toElement(),
      parent = model.parent.ifEmpty { null },
      collection = model.collection,
      processing = model.processing.ifEmpty { null },
      manipulation = model.manipulation,
      storage = model.storage.ifEmpty { null },
    )
  }
}
