/*
 * Flat serializable form of a terminology-capabilities implementation entry that converts to and
 * from the model type. Each primitive is split into a raw value field and an underscore-prefixed
 * Element field, and toModel and fromModel join or split these pairs.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r4.String as String_

@Serializable
public data class TerminologyCapabilitiesImplementationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var url: String? = null,
  public var _url: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The !! makes description required: if String_.of
   * returns null for the pair, toModel throws a NullPointerException.
   */
  public fun toModel(): TerminologyCapabilities.Implementation = TerminologyCapabilities.Implementation(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    description = String_.of(value = description, element = _description)!!,
    url = Url.of(value = url, element = _url),
  )

  public companion object {
    // Reverses toModel, turning empty extension lists back into null. A missing url leaves both
    // url and _url null.
    public fun fromModel(model: TerminologyCapabilities.Implementation): TerminologyCapabilitiesImplementationSurrogate =
        TerminologyCapabilitiesImplementationSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      description = model.description.value,
      _description = model.description.toElement(),
      url = model.url?.value,
      _url = model.url?.toElement(),
    )
  }
}
