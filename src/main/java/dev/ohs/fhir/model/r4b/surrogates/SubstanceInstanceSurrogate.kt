/*
 * Maps a Substance.Instance to and from a flat serializable shape. The model's expiry is split
 * into a text value and a sibling _expiry Element. toModel rejoins them, and fromModel splits them
 * again. Null lists become empty in the model, and empty lists become null here, so empty arrays
 * are left out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Substance
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any field missing from the input decodes as
 * null.
 */
@Serializable
internal data class SubstanceInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var identifier: Identifier? = null,
  var expiry: String? = null,
  var _expiry: Element? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
) {
  /**
   * Parses the expiry text with FhirDateTime.fromString and hands it to DateTime.of together with
   * _expiry, rejoining the value and its element into one model field.
   */
  fun toModel(): Substance.Instance =
    Substance.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier,
      expiry =
        DateTime.of(
          value = FhirDateTime.fromString(expiry),
          element = _expiry,
        ),
      quantity = quantity,
    )

  companion object {
    // A null model expiry leaves both expiry and _expiry null. Otherwise the value is written with
    // toString, the text that toModel reads back through FhirDateTime.fromString.
    fun fromModel(model: Substance.Instance): SubstanceInstanceSurrogate =
      SubstanceInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        expiry = model.expiry?.value?.toString(),
        _expiry = model.expiry?.toElement(),
        quantity = model.quantity,
      )
  }
}
