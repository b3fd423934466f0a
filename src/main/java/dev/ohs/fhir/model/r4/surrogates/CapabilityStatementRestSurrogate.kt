/*
 * Converts between the FHIR R4 CapabilityStatement.Rest model and a flat serializable form in
 * which each primitive is split into a value field and an underscore-prefixed Element field.
 * toModel rebuilds the model after decoding, and fromModel produces a surrogate before encoding.
 * Absent lists map to empty model lists in one direction and empty model lists map to null in the
 * other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestInteractionSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestSecuritySerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The mode, documentation and compartment values are each paired with an underscore field that
 * carries their id and extensions, and the two are recombined in toModel.
 */
@Serializable
data class CapabilityStatementRestSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  @Serializable(CapabilityStatementRestSecuritySerializer::class) var security: CapabilityStatement.Rest.Security? = null,
  var resource: List<@Serializable(CapabilityStatementRestResourceSerializer::class) CapabilityStatement.Rest.Resource>? = null,
  var interaction: List<@Serializable(CapabilityStatementRestInteractionSerializer::class) CapabilityStatement.Rest.Interaction>? = null,
  var searchParam: List<@Serializable(CapabilityStatementRestResourceSearchParamSerializer::class) CapabilityStatement.Rest.Resource.SearchParam>? = null,
  var operation: List<@Serializable(CapabilityStatementRestResourceOperationSerializer::class) CapabilityStatement.Rest.Resource.Operation>? = null,
  var compartment: List<String?>? = null,
  var _compartment: List<Element?>? = null,
) {
  /**
   * Precondition: mode must be present, since the non-null assertion throws when it is null.
   */
  fun toModel(): CapabilityStatement.Rest {
    // Each value is joined with its underscore Element through the of factories, and null lists
    // become empty lists.
    return CapabilityStatement.Rest(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode = Enumeration.of(
        value = CapabilityStatement.RestfulCapabilityMode.fromCode(mode!!),
        element = _mode,
      ),
      documentation = Markdown.of(documentation, _documentation),
      security = security,
      resource = resource.orEmpty(),
      interaction = interaction.orEmpty(),
      searchParam = searchParam.orEmpty(),
      operation = operation.orEmpty(),
      compartment =
        if (compartment == null && _compartment == null) {
          // An empty list is returned only when neither the values nor the elements are present.
          emptyList()
        } else {
          // A missing side is padded with nulls so values and elements pair up by index
          (compartment ?: List(_compartment!!.size) { null })
            .zip(_compartment ?: List(compartment!!.size) { null })
            .map { (value, element) -> Canonical.of(value, element)!! }
            .toList()
        },
    )
  }

  companion object {
    /**
     * Empty model lists become null, which equals the constructor defaults.
     */
    fun fromModel(model: CapabilityStatement.Rest): CapabilityStatementRestSurrogate {
      return CapabilityStatementRestSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        security = model.security,
        resource = model.resource.ifEmpty { null },
        interaction = model.interaction.ifEmpty { null },
        searchParam = model.searchParam.ifEmpty { null },
        operation = model.operation.ifEmpty { null },
        compartment = model.compartment.map { it.value }
          .toList()
          .takeUnless { values -> values.all { it == null } },
        _compartment = model.compartment.map { it.toElement() }
          .takeUnless { elements -> elements.all { it == null } }
          ?.map { it ?: Element() }
          ?.toList(),
      )
    }
  }
}
