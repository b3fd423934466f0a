/*
 * Converts a TerminologyCapabilities code system entry between its serialized form and its model
 * class. In the serialized form each primitive field is a plain value plus an underscore-prefixed
 * Element, and each list is nullable so it can be left out. toModel joins those pairs into typed
 * primitives, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesCodeSystemVersionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TerminologyCapabilitiesCodeSystemSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var uri: kotlin.String? = null,
  public var _uri: Element? = null,
  public var version:
      List<@Serializable(with = TerminologyCapabilitiesCodeSystemVersionSerializer::class) TerminologyCapabilities.CodeSystem.Version>? =
      null,
  public var subsumption: kotlin.Boolean? = null,
  public var _subsumption: Element? = null,
) {
  /**
   * Missing lists become empty lists here, and fromModel turns empty lists back into null, so an
   * empty array read in is not written back out.
   */
  public fun toModel(): TerminologyCapabilities.CodeSystem =
    TerminologyCapabilities.CodeSystem(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      Canonical.of(uri, _uri),
      version ?: emptyList(),
      dev.ohs.fhir.model.r4.Boolean.of(subsumption, _subsumption)
    )

  public companion object {
    // A null uri or subsumption leaves both its value field and its Element field null.
    public fun fromModel(model: TerminologyCapabilities.CodeSystem):
        TerminologyCapabilitiesCodeSystemSurrogate =
      TerminologyCapabilitiesCodeSystemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
        version = model.version.ifEmpty { null },
        subsumption = model.subsumption?.value,
        _subsumption = model.subsumption?.toElement()
      )
  }
}
