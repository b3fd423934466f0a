/*
 * Carries a whole BiologicallyDerivedProduct resource between its model class and a JSON-shaped
 * surrogate. Resource-level fields and primitives are split into a value plus an underscore
 * Element. Nested parts such as collection, processing, manipulation and storage are each bound to
 * their own serializer through @Serializable(with) and passed through as model objects, so this
 * class does no conversion for them. toModel runs on a decoded instance, and the companion's
 * fromModel builds one to encode.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductCollectionSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductManipulationSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductProcessingSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductStorageSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a document missing any key still decodes into
 * this class. Absence is only turned into empty lists or null model fields later, in toModel.
 * quantity is read as a Kotlin Int, so its range is that of Int.
 */
@Serializable
internal data class BiologicallyDerivedProductSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var productCategory: String? = null,
  var _productCategory: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productCode: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var request: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var quantity: Int? = null,
  var _quantity: Element? = null,
  var parent: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = BiologicallyDerivedProductCollectionSerializer::class)
  var collection: BiologicallyDerivedProduct.Collection? = null,
  var processing: List<@Serializable(with = BiologicallyDerivedProductProcessingSerializer::class) BiologicallyDerivedProduct.Processing>? = null,
  @Serializable(with = BiologicallyDerivedProductManipulationSerializer::class)
  var manipulation: BiologicallyDerivedProduct.Manipulation? = null,
  var storage: List<@Serializable(with = BiologicallyDerivedProductStorageSerializer::class) BiologicallyDerivedProduct.Storage>? = null,
) {
  // Null lists become empty through orEmpty, so the model never holds null collections; for
  // example, JSON without request yields request = emptyList(). productCategory and status become
  // enumerations through fromCode only when their code string is present, otherwise they are null
  // regardless of the underscore Element. implicitRules, language and quantity pair each value
  // with its Element through the of factories. Nested parts go through unchanged.
  fun toModel(): BiologicallyDerivedProduct =
    BiologicallyDerivedProduct(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      productCategory = productCategory?.let { Enumeration.of(BiologicallyDerivedProduct.BiologicallyDerivedProductCategory.fromCode(it), _productCategory) },
      productCode = productCode,
      status = status?.let { Enumeration.of(BiologicallyDerivedProduct.BiologicallyDerivedProductStatus.fromCode(it), _status) },
      request = request.orEmpty(),
      quantity = Integer.of(quantity, _quantity),
      parent = parent.orEmpty(),
      collection = collection,
      processing = processing.orEmpty(),
      manipulation = manipulation,
      storage = storage.orEmpty(),
    )

  companion object {
    // Reverses toModel. Each list goes through takeIf { isNotEmpty() }, so an empty request list
    // becomes null here and, through toModel's orEmpty, comes back as an empty list. Enumerations
    // are written as their code strings, and each primitive's Element comes from its toElement.
    fun fromModel(model: BiologicallyDerivedProduct): BiologicallyDerivedProductSurrogate =
      BiologicallyDerivedProductSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        productCategory = model.productCategory?.value?.code,
        _productCategory = model.productCategory?.toElement(),
        productCode = model.productCode,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        request = model.request.takeIf { it.isNotEmpty() },
        quantity = model.quantity?.value,
        _quantity = model.quantity?.toElement(),
        parent = model.parent.takeIf { it.isNotEmpty() },
        collection = model.collection,
        processing = model.processing.takeIf { it.isNotEmpty() },
        manipulation = model.manipulation,
        storage = model.storage.takeIf { it.isNotEmpty() },
      )
  }
}
