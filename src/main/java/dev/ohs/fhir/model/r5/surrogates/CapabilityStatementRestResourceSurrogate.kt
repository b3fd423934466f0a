/*
 * Converts a CapabilityStatement.rest.resource model to and from a flat serializable form. In that
 * form each primitive's value sits in a plain field, and its id and extensions sit in a matching
 * underscore-prefixed Element field. fromModel splits each typed primitive into that value/element
 * pair, and toModel joins the halves back, so the two calls bracket serialization. Repeating
 * primitives travel as two parallel lists matched by index. Lists that are empty, or carry
 * nothing, become null on the way out and empty lists on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.CapabilityStatement.Rest.Resource
import dev.ohs.fhir.model.r5.CapabilityStatement.Rest.Resource.Interaction
import dev.ohs.fhir.model.r5.CapabilityStatement.Rest.Resource.Operation
import dev.ohs.fhir.model.r5.CapabilityStatement.Rest.Resource.SearchParam
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Either half of a value/element pair may be null. For list pairs, the position in one list
 * corresponds to the same position in its twin.
 */
@Serializable
data class CapabilityStatementRestResourceSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var profile: String? = null,
  public var _profile: Element? = null,
  public var supportedProfile: List<String?>? = null,
  public var _supportedProfile: List<Element?>? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
  public var interaction: List<Interaction>? = null,
  public var versioning: String? = null,
  public var _versioning: Element? = null,
  public var readHistory: kotlin.Boolean? = null,
  public var _readHistory: Element? = null,
  public var updateCreate: kotlin.Boolean? = null,
  public var _updateCreate: Element? = null,
  public var conditionalCreate: kotlin.Boolean? = null,
  public var _conditionalCreate: Element? = null,
  public var conditionalRead: String? = null,
  public var _conditionalRead: Element? = null,
  public var conditionalUpdate: kotlin.Boolean? = null,
  public var _conditionalUpdate: Element? = null,
  public var conditionalPatch: kotlin.Boolean? = null,
  public var _conditionalPatch: Element? = null,
  public var conditionalDelete: String? = null,
  public var _conditionalDelete: Element? = null,
  public var referencePolicy: List<String?>? = null,
  public var _referencePolicy: List<Element?>? = null,
  public var searchInclude: List<String?>? = null,
  public var _searchInclude: List<Element?>? = null,
  public var searchRevInclude: List<String?>? = null,
  public var _searchRevInclude: List<Element?>? = null,
  public var searchParam: List<SearchParam>? = null,
  public var operation: List<Operation>? = null,
) {
  // Builds the model. type is required: type!! throws when the serialized form has no type code,
  // even if _type is present. Each scalar primitive is rebuilt by its type's of(value, element)
  // factory.
  public fun toModel(): Resource = Resource(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = Enumeration.of(
      ResourceType.fromCode(this@CapabilityStatementRestResourceSurrogate.type!!),
      _type,
    ),
    profile = Canonical.of(
      this@CapabilityStatementRestResourceSurrogate.profile,
      _profile,
    ),
    supportedProfile =
      if (supportedProfile == null && _supportedProfile == null) emptyList() else {
        // When only the element list exists, a list of nulls of the same length stands in for the
        // values so zip still pairs every entry. For example, two _supportedProfile elements and
        // no supportedProfile give values [null, null].
        val primitiveVals = supportedProfile ?: arrayOfNulls<String>(_supportedProfile!!.size).toList()
        // zip stops at the shorter list, so if both lists exist with different lengths, the extra
        // trailing entries are not carried over.
        val primitiveElements = _supportedProfile ?: arrayOfNulls<Element>(supportedProfile!!.size).toList()
        // The !! throws if Canonical.of returns null for any pair, so the resulting list holds no
        // null entries.
        primitiveVals.zip(primitiveElements).map { (primitiveVal, primitiveElement) ->
          Canonical.of(
            primitiveVal,
            primitiveElement,
          )!!
        }
      },
    documentation = Markdown.of(
      this@CapabilityStatementRestResourceSurrogate.documentation,
      _documentation,
    ),
    interaction = interaction ?: emptyList(),
    versioning = this@CapabilityStatementRestResourceSurrogate.versioning?.let {
      // The let runs only when a versioning code is present. With no code the result is null, and
      // any _versioning element is not carried into the model.
      Enumeration.of(
        CapabilityStatement.ResourceVersionPolicy.fromCode(it),
        _versioning,
      )
    },
    readHistory = dev.ohs.fhir.model.r5.Boolean.of(
      this@CapabilityStatementRestResourceSurrogate.readHistory,
      _readHistory,
    ),
    updateCreate = dev.ohs.fhir.model.r5.Boolean.of(
      this@CapabilityStatementRestResourceSurrogate.updateCreate,
      _updateCreate,
    ),
    conditionalCreate = dev.ohs.fhir.model.r5.Boolean.of(
      this@CapabilityStatementRestResourceSurrogate.conditionalCreate,
      _conditionalCreate,
    ),
    conditionalRead = this@CapabilityStatementRestResourceSurrogate.conditionalRead?.let {
      // Same rule as versioning: with no conditionalRead code the field is null and
      // _conditionalRead is not used.
      Enumeration.of(
        CapabilityStatement.ConditionalReadStatus.fromCode(it),
        _conditionalRead,
      )
    },
    conditionalUpdate = dev.ohs.fhir.model.r5.Boolean.of(
      this@CapabilityStatementRestResourceSurrogate.conditionalUpdate,
      _conditionalUpdate,
    ),
    conditionalPatch = dev.ohs.fhir.model.r5.Boolean.of(
      this@CapabilityStatementRestResourceSurrogate.conditionalPatch,
      _conditionalPatch,
    ),
    conditionalDelete = this@CapabilityStatementRestResourceSurrogate.conditionalDelete?.let {
      // With no conditionalDelete code the field is null and _conditionalDelete is not used.
      Enumeration.of(
        CapabilityStatement.ConditionalDeleteStatus.fromCode(it),
        _conditionalDelete,
      )
    },
    referencePolicy =
      if (referencePolicy == null && _referencePolicy == null) emptyList() else {
        // Same null-padding as supportedProfile, here for the referencePolicy codes and their
        // elements.
        val primitiveVals = referencePolicy ?: arrayOfNulls<String>(_referencePolicy!!.size).toList()
        val primitiveElements = _referencePolicy ?: arrayOfNulls<Element>(referencePolicy!!.size).toList()
        // Each entry's code is parsed with fromCode(primitiveVal!!). An index that has an element
        // but no code therefore throws instead of producing an entry.
        primitiveVals.zip(primitiveElements).map { (primitiveVal, primitiveElement) ->
          Enumeration.of(
            CapabilityStatement.ReferenceHandlingPolicy.fromCode(primitiveVal!!),
            primitiveElement,
          )
        }
      },
    searchInclude =
      if (searchInclude == null && _searchInclude == null) emptyList() else {
        // searchInclude follows the same pairing as supportedProfile, but it rebuilds plain String
        // primitives.
        val primitiveVals = searchInclude ?: arrayOfNulls<String>(_searchInclude!!.size).toList()
        val primitiveElements = _searchInclude ?: arrayOfNulls<Element>(searchInclude!!.size).toList()
        // The !! throws if String.of returns null for a pair.
        primitiveVals.zip(primitiveElements).map { (primitiveVal, primitiveElement) ->
          dev.ohs.fhir.model.r5.String.of(
            primitiveVal,
            primitiveElement,
          )!!
        }
      },
    searchRevInclude =
      if (searchRevInclude == null && _searchRevInclude == null) emptyList() else {
        // searchRevInclude repeats the searchInclude pairing exactly.
        val primitiveVals = searchRevInclude ?: arrayOfNulls<String>(_searchRevInclude!!.size).toList()
        val primitiveElements = _searchRevInclude ?: arrayOfNulls<Element>(searchRevInclude!!.size).toList()
        primitiveVals.zip(primitiveElements).map { (primitiveVal, primitiveElement) ->
          dev.ohs.fhir.model.r5.String.of(
            primitiveVal,
            primitiveElement,
          )!!
        }
      },
    searchParam = searchParam ?: emptyList(),
    operation = operation ?: emptyList(),
  )

  // Holds the reverse conversion, from model to serializable form.
  public companion object {
    // Empty model lists become null, so they are left out of the output instead of written as
    // empty arrays. For a repeated primitive, the value list is kept when at least one entry has a
    // value, with null in the slots that have none. The element list is kept when at least one
    // toElement() is non-null, with empty Element() objects filling the other slots. For example,
    // search includes "a" (plain) and "b" (with an extension) give searchInclude ["a","b"] and
    // _searchInclude [Element(), element of b].
    public fun fromModel(model: Resource): CapabilityStatementRestResourceSurrogate =
        CapabilityStatementRestResourceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      profile = model.profile?.value,
      _profile = model.profile?.toElement(),
      supportedProfile = model.supportedProfile.map { it.value }.takeIf { lst -> lst.any { it !==
        null } },
      _supportedProfile =
        model.supportedProfile.map { it.toElement() }.takeIf { lst -> lst.any { it !== null } }
          ?.map { it ?: Element() },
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
      conditionalPatch = model.conditionalPatch?.value,
      _conditionalPatch = model.conditionalPatch?.toElement(),
      conditionalDelete = model.conditionalDelete?.value?.code,
      _conditionalDelete = model.conditionalDelete?.toElement(),
      referencePolicy = model.referencePolicy.map { it.value?.code }.takeIf { lst -> lst.any { it !==
        null } },
      _referencePolicy =
        model.referencePolicy.map { it.toElement() }.takeIf { lst -> lst.any { it !== null } }
          ?.map { it ?: Element() },
      searchInclude = model.searchInclude.map { it.value }.takeIf { lst -> lst.any { it !== null } },
      _searchInclude =
        model.searchInclude.map { it.toElement() }.takeIf { lst -> lst.any { it !== null } }?.map {
          // Filling slots with Element() keeps the element list the same length as the value list,
          // so toModel's zip pairs each element with the right value.
          it ?: Element() },
      searchRevInclude = model.searchRevInclude.map { it.value }.takeIf { lst -> lst.any { it !== null }
        },
      _searchRevInclude =
        model.searchRevInclude.map { it.toElement() }.takeIf { lst -> lst.any { it !== null } }?.map {
          // Same padding as _searchInclude. A model list with no values and no elements produces
          // null for both halves, and toModel reads that back as an empty list.
          it ?: Element() },
      searchParam = model.searchParam.takeIf { it.isNotEmpty() },
      operation = model.operation.takeIf { it.isNotEmpty() },
    )
  }
}
