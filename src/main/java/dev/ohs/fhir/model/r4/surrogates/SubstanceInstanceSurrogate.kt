/*
 * Converts a Substance.Instance to and from a flat form that kotlinx.serialization can handle. The
 * expiry date-time is stored in two fields: its text in expiry and its element data in _expiry,
 * following the FHIR JSON convention for primitives. toModel joins the two fields through
 * DateTime.of, and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceInstanceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(IdentifierSerializer::class)
  public var identifier: Identifier? = null,
  public var expiry: String? = null,
  public var _expiry: Element? = null,
  @Serializable(QuantitySerializer::class)
  public var quantity: Quantity? = null,
) {
  /**
   * Missing extension lists become empty lists, so this path never gives the model null lists.
   */
  public fun toModel(): Substance.Instance =
    Substance.Instance(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier,
      expiry = DateTime.of(FhirDateTime.fromString(expiry), _expiry),
      quantity = quantity,
    )

  public companion object {
    // Empty lists become null, and a missing expiry leaves both expiry fields null, so a fromModel
    // then toModel round trip returns empty lists, not nulls.
    public fun fromModel(model: Substance.Instance): SubstanceInstanceSurrogate =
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
