/*
 * Maps one operation of a FHIR CapabilityStatement REST resource between the model class and a
 * flat serializable form, in which each primitive is split into a value field and an
 * underscore-prefixed Element field. toModel rebuilds the model from the surrogate, and fromModel
 * reverses it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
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
   * Each value is joined with its matching Element through the type's `of` factory. The `!!` makes
   * name and definition required, so this throws if `of` returns null for either. Documentation
   * may stay null.
   */
  fun toModel(): CapabilityStatement.Rest.Resource.Operation {
    return CapabilityStatement.Rest.Resource.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name)!!,
      definition = Canonical.of(value = definition, element = _definition)!!,
      documentation = Markdown.of(value = documentation, element = _documentation),
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, and absent documentation leaves both of its fields
     * null.
     */
    fun fromModel(model: CapabilityStatement.Rest.Resource.Operation) =
      CapabilityStatementRestResourceOperationSurrogate(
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
