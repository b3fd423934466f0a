/*
 * Converts a FHIR R4 CapabilityStatement rest resource operation between its model class and a
 * flat serializable form. In that form each primitive is split into a raw value field and an
 * underscore-prefixed Element. toModel joins each pair back into a typed value, and fromModel
 * splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementRestResourceOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * The !! makes name and definition required: toModel throws if String.of or Canonical.of returns
   * null. A null Markdown documentation is allowed, and missing extension lists become empty
   * lists.
   */
  fun toModel(): CapabilityStatement.Rest.Resource.Operation {
    return CapabilityStatement.Rest.Resource.Operation(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      Canonical.of(definition, _definition)!!,
      Markdown.of(documentation, _documentation),
    )
  }

  companion object {
    fun fromModel(model: CapabilityStatement.Rest.Resource.Operation): CapabilityStatementRestResourceOperationSurrogate {
      return CapabilityStatementRestResourceOperationSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.name.value,
        model.name.toElement(),
        model.definition.value,
        model.definition.toElement(),
        model.documentation?.value,
        model.documentation?.toElement(),
      )
    }
  }
}
