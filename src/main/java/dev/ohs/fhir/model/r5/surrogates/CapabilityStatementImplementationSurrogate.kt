/*
 * Converts between the serialized shape of a capability statement implementation block and its
 * model type. Each primitive is split into a plain value and a separate element field that carries
 * its id and extensions. toModel and fromModel mirror each other: empty lists become null when
 * serializing, and null lists become empty lists when reading back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Url
import kotlinx.serialization.Serializable

/** Serializable surrogate for [CapabilityStatement.Implementation]. */
@Serializable
public data class CapabilityStatementImplementationSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var custodian: Reference? = null
) {
  /**
   * Description is required, so the !! throws whenever Markdown.of yields null. The url stays
   * optional and may remain null.
   */
  public fun toModel(): CapabilityStatement.Implementation {
    return CapabilityStatement.Implementation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      description = Markdown.of(description, _description)!!,
      url = Url.of(url, _url),
      custodian = custodian
    )
  }

  public companion object {
    /**
     * Each primitive is split into its value and its element; a missing url leaves both url fields
     * null.
     */
    public fun fromModel(model: CapabilityStatement.Implementation):
        CapabilityStatementImplementationSurrogate {
      return CapabilityStatementImplementationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description.value,
        _description = model.description.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement(),
        custodian = model.custodian
      )
    }
  }
}
