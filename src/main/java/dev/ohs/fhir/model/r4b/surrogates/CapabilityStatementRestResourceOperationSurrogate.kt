/*
 * Flat serializable form of a capability statement rest resource operation, converted to and from
 * the model type. Each primitive value is split into a plain field plus an underscore-prefixed
 * Element sibling; toModel joins each pair back into one typed value, and fromModel splits it
 * apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityStatementRestResourceOperationSurrogate(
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
   * Absent extension lists become empty lists. If String.of or Canonical.of returns null, the !!
   * throws, while documentation may stay null.
   */
  fun toModel(): CapabilityStatement.Rest.Resource.Operation = CapabilityStatement.Rest.Resource.Operation(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
    definition = Canonical.of(definition, _definition)!!,
    documentation = Markdown.of(documentation, _documentation),
  )

  companion object {
    // Empty extension lists are stored as null, reversing toModel's orEmpty. A missing
    // documentation leaves both of its fields null.
    fun fromModel(model: CapabilityStatement.Rest.Resource.Operation) = CapabilityStatementRestResourceOperationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      name = model.name.value,
      _name = model.name.toElement(),
      definition = model.definition.value,
      _definition = model.definition.toElement(),
      documentation = model.documentation?.value,
      _documentation = model.documentation?.toElement(),
    )
  }
}
