/*
 * Converts CapabilityStatement.Implementation to and from a JSON-shaped surrogate. description and
 * url are split into value and underscore Element, while custodian passes through as a Reference.
 * toModel follows decoding and fromModel precedes encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementImplementationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var url: String? = null,
  var _url: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var custodian: Reference? = null,
) {
  /**
   * description is required: if String.of returns null for the given pair, the !! throws
   * NullPointerException. url is simply left null when Url.of yields nothing.
   */
  fun toModel(): CapabilityStatement.Implementation =
    CapabilityStatement.Implementation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description)!!,
      url = Url.of(url, _url),
      custodian = custodian,
    )

  companion object {
    // description is read without a safe call because the model holds it as non-null. url and
    // custodian may be null and are copied as such.
    fun fromModel(model: CapabilityStatement.Implementation): CapabilityStatementImplementationSurrogate =
      CapabilityStatementImplementationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description.value,
        _description = model.description.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement(),
        custodian = model.custodian,
      )
  }
}
