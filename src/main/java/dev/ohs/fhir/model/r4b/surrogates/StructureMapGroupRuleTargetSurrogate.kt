/*
 * Converts a StructureMap group rule target between its domain model and a flat serializable form,
 * where each primitive value and its "_"-prefixed Element companion are separate fields. Reading
 * goes through toModel; writing goes through fromModel. Missing lists become empty lists in the
 * model, and empty lists become null in the surrogate, so they are left out of the output.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.StructureMap.Group.Rule.Target.Parameter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for StructureMap.Group.Rule.Target.
 */
@Serializable
internal data class StructureMapGroupRuleTargetSurrogate(
    @SerialName("id")
    var id: String? = null,
    @SerialName("extension")
    var extension: List<Extension>? = null,
    @SerialName("modifierExtension")
    var modifierExtension: List<Extension>? = null,
    @SerialName("context")
    var context: String? = null,
    @SerialName("_context")
    var _context: Element? = null,
    @SerialName("contextType")
    var contextType: String? = null,
    @SerialName("_contextType")
    var _contextType: Element? = null,
    @SerialName("element")
    var element: String? = null,
    @SerialName("_element")
    var _element: Element? = null,
    @SerialName("variable")
    var variable: String? = null,
    @SerialName("_variable")
    var _variable: Element? = null,
    @SerialName("listMode")
    var listMode: List<String?>? = null,
    @SerialName("_listMode")
    var _listMode: List<Element?>? = null,
    @SerialName("listRuleId")
    var listRuleId: String? = null,
    @SerialName("_listRuleId")
    var _listRuleId: Element? = null,
    @SerialName("transform")
    var transform: String? = null,
    @SerialName("_transform")
    var _transform: Element? = null,
    @SerialName("parameter")
    var parameter: List<Parameter>? = null,
) {

    /**
     * Builds each primitive by pairing the value with its "_" Element. contextType and transform
     * are built only when their code string is present, so an Element on its own is dropped. For
     * listMode, a missing side is padded with nulls to the other side's length before the zip. For
     * example, listMode ["first","last"] with no _listMode gives two Enumerations with null
     * elements. If both lists are present, zip stops at the shorter list.
     */
    fun toModel(): StructureMap.Group.Rule.Target = StructureMap.Group.Rule.Target(
        id = this.id,
        extension = this.extension  ?: emptyList(),
        modifierExtension = this.modifierExtension  ?: emptyList(),
        context = Id.of(this.context, this._context),
        contextType = this.contextType?.let { Enumeration.of(StructureMap.StructureMapContextType.fromCode(it), this._contextType) },
        element = dev.ohs.fhir.model.r4b.String.of(this.element, this._element),
        variable = Id.of(this.variable, this._variable),
        listMode = if(this.listMode == null && this._listMode == null) emptyList() else (this.listMode ?: arrayOfNulls<String?>(size = this._listMode!!.size).toList())
            .zip(other = (this._listMode ?: arrayOfNulls<Element?>(size = this.listMode!!.size).toList())) { l, e -> Enumeration.of(StructureMap.StructureMapTargetListMode.fromCode(code = l!!), e) },
        listRuleId = Id.of(this.listRuleId, this._listRuleId),
        transform = this.transform?.let { Enumeration.of(StructureMap.StructureMapTransform.fromCode(it), this._transform) },
        parameter = this.parameter  ?: emptyList()
    )

    /**
     * Holds the reverse conversion, which is callable without an instance.
     */
    companion object {
        // Each primitive is split into its value and its toElement() result. listMode and
        // _listMode are each written only if at least one entry is non-null. Null elements are
        // replaced by an empty Element() so the two arrays keep the same positions. For example,
        // if only the second of two modes has an extension, _listMode becomes [Element(),
        // thatElement].
        fun fromModel(model: StructureMap.Group.Rule.Target): StructureMapGroupRuleTargetSurrogate =
            StructureMapGroupRuleTargetSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                context = model.context?.value,
                _context = model.context?.toElement(),
                contextType = model.contextType?.value?.code,
                _contextType = model.contextType?.toElement(),
                element = model.element?.value,
                _element = model.element?.toElement(),
                variable = model.variable?.value,
                _variable = model.variable?.toElement(),
                listMode = model.listMode.map { it.value?.code }.let { if(it.any { i -> i != null }) it.ifEmpty { null } else null },
                _listMode = model.listMode.map { it.toElement() }.let { if(it.any { i -> i != null }) it.ifEmpty { null }?.map { i -> i ?: Element() } else null },
                listRuleId = model.listRuleId?.value,
                _listRuleId = model.listRuleId?.toElement(),
                transform = model.transform?.value?.code,
                _transform = model.transform?.toElement(),
                parameter = model.parameter.ifEmpty { null }
            )
    }
}
