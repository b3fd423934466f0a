/*
 * Converts a CapabilityStatement.Rest.Resource to and from a flat, serializable form in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field. toModel
 * joins each value/Element pair back into model types through their of factories and parses
 * enumeration codes with fromCode. fromModel splits them again. Both directions turn absent lists
 * into empty ones or empty ones into null, so lists with no content are left out of the output.
 * Nested backbone lists such as interaction, searchParam and operation are not split; they go
 * through their own serializers whole.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceInteractionSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * [Serializable] surrogate for [CapabilityStatement.Rest.Resource].
 * Handles primitive extensions and parallel arrays.
 */
@Serializable
data class CapabilityStatementRestResourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
  var supportedProfile: List<String?>? = null,
  var _supportedProfile: List<Element?>? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var interaction:
    List<
      @Serializable(with = CapabilityStatementRestResourceInteractionSerializer::class)
      CapabilityStatement.Rest.Resource.Interaction
    >? =
    null,
  var versioning: String? = null,
  var _versioning: Element? = null,
  var readHistory: Boolean? = null,
  var _readHistory: Element? = null,
  var updateCreate: Boolean? = null,
  var _updateCreate: Element? = null,
  var conditionalCreate: Boolean? = null,
  var _conditionalCreate: Element? = null,
  var conditionalRead: String? = null,
  var _conditionalRead: Element? = null,
  var conditionalUpdate: Boolean? = null,
  var _conditionalUpdate: Element? = null,
  var conditionalDelete: String? = null,
  var _conditionalDelete: Element? = null,
  var referencePolicy: List<String?>? = null,
  var _referencePolicy: List<Element?>? = null,
  var searchInclude: List<String?>? = null,
  var _searchInclude: List<Element?>? = null,
  var searchRevInclude: List<String?>? = null,
  var _searchRevInclude: List<Element?>? = null,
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
) {
  // The model list fields are non-null, so orEmpty maps a missing JSON array to an empty list.
  // type must be present, because type!! throws when the raw code is null, even if _type is set.
  // versioning, conditionalRead and conditionalDelete are only built when their code string is
  // non-null.
  fun toModel(): CapabilityStatement.Rest.Resource =
    CapabilityStatement.Rest.Resource(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = Enumeration.of(ResourceType.fromCode(type!!), _type),
      profile = Canonical.of(profile, _profile),
      supportedProfile =
        if (supportedProfile != null || _supportedProfile != null) {
          // When only one of the parallel lists was sent, the other is filled with nulls of the
          // same size, so zip still gives one pair per index. For example, supportedProfile null
          // and _supportedProfile of 2 Elements gives rawList [null, null].
          val rawList = supportedProfile ?: List(_supportedProfile!!.size) { null }
          // If both lists are present with different lengths, zip keeps only as many pairs as the
          // shorter list has.
          val primitiveList = _supportedProfile ?: List(supportedProfile!!.size) { null }
          // The !! throws if Canonical.of returns null for a pair, so each index is expected to
          // carry a value, an Element, or both.
          rawList.zip(primitiveList).map { (value, primitiveValue) ->
            Canonical.of(value, primitiveValue)!!
          }
        } else emptyList(),
      documentation = Markdown.of(documentation, _documentation),
      interaction = interaction.orEmpty(),
      versioning = versioning?.let { Enumeration.of(CapabilityStatement.ResourceVersionPolicy.fromCode(it), _versioning) },
      readHistory = dev.ohs.fhir.model.r4.Boolean.of(readHistory, _readHistory),
      updateCreate = dev.ohs.fhir.model.r4.Boolean.of(updateCreate, _updateCreate),
      conditionalCreate = dev.ohs.fhir.model.r4.Boolean.of(conditionalCreate, _conditionalCreate),
      conditionalRead = conditionalRead?.let { Enumeration.of(CapabilityStatement.ConditionalReadStatus.fromCode(it), _conditionalRead) },
      conditionalUpdate = dev.ohs.fhir.model.r4.Boolean.of(conditionalUpdate, _conditionalUpdate),
      conditionalDelete = conditionalDelete?.let { Enumeration.of(CapabilityStatement.ConditionalDeleteStatus.fromCode(it), _conditionalDelete) },
      referencePolicy =
        if (referencePolicy != null || _referencePolicy != null) {
          // Filled the same way as supportedProfile, so a list sent only in its underscore form
          // still yields one pair per Element.
          val rawList = referencePolicy ?: List(_referencePolicy!!.size) { null }
          // As above, a length mismatch between the two lists is cut to the shorter one by zip.
          val primitiveList = _referencePolicy ?: List(referencePolicy!!.size) { null }
          // Here value!! requires a raw code at every index, since fromCode needs a string. An
          // index that has only an Element throws even though the padding above created it.
          rawList.zip(primitiveList).map { (value, primitiveValue) ->
            Enumeration.of(CapabilityStatement.ReferenceHandlingPolicy.fromCode(value!!), primitiveValue)
          }
        } else emptyList(),
      searchInclude =
        if (searchInclude != null || _searchInclude != null) {
          // Same padding as supportedProfile, applied to the searchInclude strings.
          val rawList = searchInclude ?: List(_searchInclude!!.size) { null }
          // Mirrors the line above in the other direction, so either list can be the one that is
          // missing.
          val primitiveList = _searchInclude ?: List(searchInclude!!.size) { null }
          // Each pair becomes a String primitive. The !! throws when String.of returns null for a
          // pair.
          rawList.zip(primitiveList).map { (value, primitiveValue) ->
            dev.ohs.fhir.model.r4.String.of(value, primitiveValue)!!
          }
        } else emptyList(),
      searchRevInclude =
        if (searchRevInclude != null || _searchRevInclude != null) {
          // Same padding for searchRevInclude, so the two parallel lists line up index by index.
          val rawList = searchRevInclude ?: List(_searchRevInclude!!.size) { null }
          // If only searchRevInclude was sent, the Element side becomes a list of nulls of
          // matching size.
          val primitiveList = _searchRevInclude ?: List(searchRevInclude!!.size) { null }
          // Same conversion as searchInclude. A pair for which String.of returns null throws.
          rawList.zip(primitiveList).map { (value, primitiveValue) ->
            dev.ohs.fhir.model.r4.String.of(value, primitiveValue)!!
          }
        } else emptyList(),
      searchParam = searchParam.orEmpty(),
      operation = operation.orEmpty(),
    )

  // Holds fromModel, so a surrogate is built from a model without an existing instance, the
  // reverse of toModel.
  companion object {
    // Each value list becomes null unless at least one entry has a value. Each Element list
    // becomes null unless at least one toElement result is non-null. When an Element list is kept,
    // its null entries become Element() so positions still match the value list. For example,
    // three searchInclude entries where only the second gives a non-null toElement produce
    // [Element(), e, Element()]. type is read without a null check on the model side, because the
    // model's type field is non-null.
    fun fromModel(model: CapabilityStatement.Rest.Resource): CapabilityStatementRestResourceSurrogate =
      CapabilityStatementRestResourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
        supportedProfile = model.supportedProfile.map { it.value }.takeIf { list -> list.any { it != null } },
        _supportedProfile = model.supportedProfile.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() },
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        interaction = model.interaction.takeIf { it.isNotEmpty() },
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
        referencePolicy = model.referencePolicy.map { it.value?.code }.takeIf { list -> list.any { it != null } },
        _referencePolicy = model.referencePolicy.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() },
        searchInclude = model.searchInclude.map { it.value }.takeIf { list -> list.any { it != null } },
        _searchInclude = model.searchInclude.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() },
        searchRevInclude = model.searchRevInclude.map { it.value }.takeIf { list -> list.any { it != null } },
        _searchRevInclude = model.searchRevInclude.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() },
        searchParam = model.searchParam.takeIf { it.isNotEmpty() },
        operation = model.operation.takeIf { it.isNotEmpty() },
      )
  }
}
