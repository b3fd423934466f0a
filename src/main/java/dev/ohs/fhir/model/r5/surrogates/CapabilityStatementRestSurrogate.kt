/*
 * Holds the JSON shape of a CapabilityStatement rest entry, where each primitive is split into a
 * value field and an underscore-prefixed Element that carries its id and extensions, and converts
 * it to and from the domain model. Decoding fills the surrogate and toModel rebuilds the model;
 * fromModel flattens the model back into paired fields before encoding. Nested parts are handled
 * by their own serializers, named in the type annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestInteractionSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestSecuritySerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON decode without
 * error.
 */
@Serializable
internal data class CapabilityStatementRestSurrogate(
  var id: String? = null,
  var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  @Serializable(with = CapabilityStatementRestSecuritySerializer::class)
  var security: CapabilityStatement.Rest.Security? = null,
  var resource:
    List<
      @Serializable(with = CapabilityStatementRestResourceSerializer::class)
      CapabilityStatement.Rest.Resource
    >? =
    null,
  var interaction:
    List<
      @Serializable(with = CapabilityStatementRestInteractionSerializer::class)
      CapabilityStatement.Rest.Interaction
    >? =
    null,
  var searchParam:
    List<
      @Serializable(with = CapabilityStatementRestResourceSearchParamSerializer::class)
      CapabilityStatement.Rest.Resource.SearchParam
    >? =
    null,
  var operation:
    List<
      @Serializable(with = CapabilityStatementRestResourceOperationSerializer::class)
      CapabilityStatement.Rest.Resource.Operation
    >? =
    null,
  var compartment: List<String?>? = null,
  var _compartment: List<Element?>? = null,
) {
  /**
   * Requires mode, since it is unwrapped with !! and a null mode throws NullPointerException.
   * Absent lists become empty lists. Compartment values are paired by position with their
   * Elements, and a missing side is padded with nulls to the other side's length. For example,
   * ["a","b"] with no _compartment gives the pairs (a,null) and (b,null). zip stops at the shorter
   * list, so extra entries on one side are dropped.
   */
  fun toModel(): CapabilityStatement.Rest {
    return CapabilityStatement.Rest(
      id = this.id,
      `extension` = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      mode = Enumeration.of(CapabilityStatement.RestfulCapabilityMode.fromCode(this.mode!!), _mode),
      documentation = Markdown.of(this.documentation, _documentation),
      security = this.security,
      resource = this.resource.orEmpty(),
      interaction = this.interaction.orEmpty(),
      searchParam = this.searchParam.orEmpty(),
      operation = this.operation.orEmpty(),
      compartment =
        if (this.compartment == null && this._compartment == null) emptyList()
        else
          (this.compartment ?: List(this._compartment!!.size) { null }).zip(
            this._compartment ?: List(this.compartment!!.size) { null },
          ) { c, _c ->
            Canonical.of(c, _c)!!
          },
    )
  }

  companion object {
    /**
     * Empty model lists become null. The compartment value list is dropped when every value is
     * null, and so is the Element list when no entry has an Element. Null entries left in a kept
     * Element list become Element() so that positions stay aligned. For example, two compartments
     * where only the second has an extension give [Element(), e2].
     */
    fun fromModel(model: CapabilityStatement.Rest): CapabilityStatementRestSurrogate {
      return CapabilityStatementRestSurrogate(
        id = model.id,
        `extension` = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        documentation = (model.documentation)?.value,
        _documentation = (model.documentation)?.toElement(),
        security = model.security,
        resource = model.resource.ifEmpty { null },
        interaction = model.interaction.ifEmpty { null },
        searchParam = model.searchParam.ifEmpty { null },
        operation = model.operation.ifEmpty { null },
        compartment =
          model.compartment.map { it.value }.let { if (it.any { it != null }) it else null },
        _compartment =
          model.compartment
            .map { it.toElement() }
            .let { if (it.any { it != null }) it else null }
            ?.map { it ?: Element() },
      )
    }
  }
}
