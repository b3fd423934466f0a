/*
 * Converts a Consent.Policy between the model and its flat serializable form. Both authority and
 * uri are optional URIs. Each is split into a value string and an underscore element, and is
 * rejoined with Uri.of when decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentPolicySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var authority: String? = null,
  var _authority: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
) {
  /**
   * Missing extension lists become empty, and no field is required.
   */
  fun toModel(): Consent.Policy =
    Consent.Policy(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      authority = Uri.of(authority, _authority),
      uri = Uri.of(uri, _uri),
    )

  companion object {
    // Empty extension lists are turned into null so that they match the property defaults.
    fun fromModel(model: Consent.Policy): ConsentPolicySurrogate =
      ConsentPolicySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        authority = model.authority?.value,
        _authority = model.authority?.toElement(),
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
      )
  }
}
