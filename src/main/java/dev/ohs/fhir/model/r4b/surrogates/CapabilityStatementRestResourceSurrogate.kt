/*
 * Converts a CapabilityStatement.Rest.Resource to and from a flat serializable shape in which each
 * primitive field is split into a raw value property and an underscore-prefixed Element property.
 * fromModel builds the surrogate from the model and drops empty lists to null. toModel reverses
 * this, turning null lists back into empty ones and recombining each value with its Element
 * through the of factories. Repeating primitives travel as two parallel lists whose positions must
 * line up, so padding on one side keeps them aligned.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceInteractionSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key absent from the input leaves its
 * property null. Lists of complex children use the serializers named in their type annotations.
 */
@Serializable
public data class CapabilityStatementRestResourceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var profile: String? = null,
  public var _profile: Element? = null,
  public var supportedProfile: List<String?>? = null,
  public var _supportedProfile: List<Element?>? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
  public var interaction: List<@Serializable(with = CapabilityStatementRestResourceInteractionSerializer::class) CapabilityStatement.Rest.Resource.Interaction>? = null,
  public var versioning: String? = null,
  public var _versioning: Element? = null,
  public var readHistory: Boolean? = null,
  public var _readHistory: Element? = null,
  public var updateCreate: Boolean? = null,
  public var _updateCreate: Element? = null,
  public var conditionalCreate: Boolean? = null,
  public var _conditionalCreate: Element? = null,
  public var conditionalRead: String? = null,
  public var _conditionalRead: Element? = null,
  public var conditionalUpdate: Boolean? = null,
  public var _conditionalUpdate: Element? = null,
  public var conditionalDelete: String? = null,
  public var _conditionalDelete: Element? = null,
  public var referencePolicy: List<String?>? = null,
  public var _referencePolicy: List<Element?>? = null,
  public var searchInclude: List<String?>? = null,
  public var _searchInclude: List<Element?>? = null,
  public var searchRevInclude: List<String?>? = null,
  public var _searchRevInclude: List<Element?>? = null,
  public var searchParam: List<@Serializable(with = CapabilityStatementRestResourceSearchParamSerializer::class) CapabilityStatement.Rest.Resource.SearchParam>? = null,
  public var operation: List<@Serializable(with = CapabilityStatementRestResourceOperationSerializer::class) CapabilityStatement.Rest.Resource.Operation>? = null,
) {
  // Rebuilds the model. type must be non-null, since it is forced with !! before
  // ResourceType.fromCode parses it. For repeating fields, two null lists give an empty result. If
  // only one list is null, it is replaced by nulls of the other's length, and when both exist zip
  // stops at the shorter one. For example, supportedProfile ["a", "b"] with a null
  // _supportedProfile zips to ("a", null) and ("b", null), and !! then requires each pair to give
  // a non-null Canonical. referencePolicy also requires every code to be non-null.
  public fun toModel(): CapabilityStatement.Rest.Resource = CapabilityStatement.Rest.Resource(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type!!.let { Enumeration.of(ResourceType.fromCode(it), _type) },
    profile = Canonical.of(profile, _profile),
    supportedProfile = if(supportedProfile == null && _supportedProfile == null) emptyList() else (supportedProfile ?: List(_supportedProfile!!.size) { null }).zip(_supportedProfile ?: List(supportedProfile!!.size
        ) { null }).map({ (s, e) ->
        Canonical.of(s, e)!!
    }).toList(),
    documentation = Markdown.of(documentation, _documentation),
    interaction = interaction ?: emptyList(),
    versioning = versioning?.let { Enumeration.of(CapabilityStatement.ResourceVersionPolicy.fromCode(it), _versioning) },
    readHistory = dev.ohs.fhir.model.r4b.Boolean.of(readHistory, _readHistory),
    updateCreate = dev.ohs.fhir.model.r4b.Boolean.of(updateCreate, _updateCreate),
    conditionalCreate = dev.ohs.fhir.model.r4b.Boolean.of(conditionalCreate, _conditionalCreate),
    conditionalRead = conditionalRead?.let {
        // A null conditionalRead skips fromCode entirely and leaves the field null, even when
        // _conditionalRead holds an Element.
        Enumeration.of(CapabilityStatement.ConditionalReadStatus.fromCode(it), _conditionalRead)
    },
    conditionalUpdate = dev.ohs.fhir.model.r4b.Boolean.of(conditionalUpdate, _conditionalUpdate),
    conditionalDelete = conditionalDelete?.let {
        // As with versioning and conditionalRead, the Element is only used when a code is present,
        // so a lone _conditionalDelete with a null code gives a null field.
        Enumeration.of(CapabilityStatement.ConditionalDeleteStatus.fromCode(it), _conditionalDelete)
    },
    referencePolicy = if(referencePolicy == null && _referencePolicy == null) emptyList() else (referencePolicy ?: List(_referencePolicy!!.size
        ) { null }).zip(_referencePolicy ?: List(referencePolicy!!.size) { null }).map({ (s,
        e) ->
        Enumeration.of(CapabilityStatement.ReferenceHandlingPolicy.fromCode(s!!), e)
    }).toList(),
    searchInclude = if(searchInclude == null && _searchInclude == null) emptyList() else (searchInclude ?: List(_searchInclude!!.size) { null }).zip(_searchInclude ?: List(searchInclude!!.size) { null }).map({ (s,
        e) ->
        dev.ohs.fhir.model.r4b.String.of(s, e)!!
    }).toList(),
    searchRevInclude = if(searchRevInclude == null && _searchRevInclude == null) emptyList() else (searchRevInclude ?: List(_searchRevInclude!!.size
        ) { null }).zip(_searchRevInclude ?: List(searchRevInclude!!.size) { null }).map({ (s,
        e) ->
        dev.ohs.fhir.model.r4b.String.of(s, e)!!
    }).toList(),
    searchParam = searchParam ?: emptyList(),
    operation = operation ?: emptyList(),
  )

  // Holds the factory that builds a surrogate without an existing instance, the counterpart of
  // toModel.
  public companion object {
    // Empty model lists become null so they are left out of the serialized form, and toModel maps
    // that null back to an empty list. For repeating primitives, the value list is kept only if
    // some value is non-null, and the element list only if some toElement result is non-null. The
    // element list then fills its null slots with an empty Element() so indices stay matched to
    // the value list.
    public fun fromModel(model: CapabilityStatement.Rest.Resource): CapabilityStatementRestResourceSurrogate = CapabilityStatementRestResourceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { list -> list.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { list -> list.isNotEmpty() },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      profile = model.profile?.value,
      _profile = model.profile?.toElement(),
      supportedProfile = model.supportedProfile.map { c -> c.value }.toList().takeIf { list -> list.any { it != null } },
      _supportedProfile = model.supportedProfile.map { c -> c.toElement() }.takeIf { list -> list.any { it != null } }?.map({ e -> e ?: Element() }
        )?.toList(),
      documentation = model.documentation?.value,
      _documentation = model.documentation?.toElement(),
      interaction = model.interaction.takeIf { list -> list.isNotEmpty() },
      versioning = model.versioning?.value?.code,
      _versioning = model.versioning?.toElement(),
      readHistory = model.readHistory?.value,
      _readHistory = model.readHistory?.toElement(),
      updateCreate = model.updateCreate?.value,
      _updateCreate = model.updateCreate?.toElement(),
      conditionalCreate = model.conditionalCreate?.value,
      _conditionalCreate = model.conditionalCreate?.toElement(),
      conditionalRead = model.conditionalRead?.value?.code,
      _conditionalRead = model.conditionalRead?.toElement(),
      conditionalUpdate = model.conditionalUpdate?.value,
      _conditionalUpdate = model.conditionalUpdate?.toElement(),
      conditionalDelete = model.conditionalDelete?.value?.code,
      _conditionalDelete = model.conditionalDelete?.toElement(),
      referencePolicy = model.referencePolicy.map { e -> e.value?.code }.toList().takeIf { list
          ->
          list.any { it != null }
      },
      _referencePolicy = model.referencePolicy.map { e -> e.toElement() }.takeIf { list
          -> list.any { it != null } }?.map({ e -> e ?: Element() })?.toList(),
      searchInclude = model.searchInclude.map { c -> c.value }.toList().takeIf { list -> list.any {
          // For example, values ["a", null] give searchInclude ["a", null], while values [null,
          // null] give null, so the key is dropped.
          it != null } },
      _searchInclude = model.searchInclude.map { c -> c.toElement() }.takeIf { list -> list.any {
          // Elements [null, E] become [Element(), E], keeping E at index 1 beside its value.
          it != null } }?.map({ e -> e ?: Element() })?.toList(),
      searchRevInclude = model.searchRevInclude.map { c -> c.value }.toList().takeIf { list -> list.any {
          // Follows the same rule as searchInclude: the list survives only if at least one entry
          // has a value.
          it != null } },
      _searchRevInclude = model.searchRevInclude.map { c -> c.toElement() }.takeIf { list -> list.any {
          // Uses the same padding as _searchInclude. An all-null element list becomes null, and
          // toModel later rebuilds it as nulls sized to searchRevInclude.
          it != null } }?.map({ e -> e ?: Element() })?.toList(),
      searchParam = model.searchParam.takeIf { list -> list.isNotEmpty() },
      operation = model.operation.takeIf { list -> list.isNotEmpty() },
    )
  }
}
