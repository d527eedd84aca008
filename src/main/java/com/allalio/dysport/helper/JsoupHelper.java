/*
 * Builds a printable summary page as an XHTML string by loading a raw HTML template and filling
 * its elements, found by id, from the model. getHtmlContent picks the adult or child page template
 * and reads the shared vial fragment. It then writes, in order, the comment, patient data, maximum
 * dose, injection side, selected total, syringes, one vial block per colour that has vials, each
 * muscle row and the left and right totals. getHtml reads a raw resource by name into a string.
 * Values go in through Element.text, which escapes them, while the vial blocks go in as markup
 * through Element.html.
 */
package com.allalio.dysport.helper;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.Log;

import com.allalio.dysport.R;
import com.allalio.dysport.model.DosesPrescription;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.PatientInformations;
import com.allalio.dysport.model.Step4Part1;
import com.allalio.dysport.model.Step4Part2;
import com.allalio.dysport.model.doseadult.Step1Adult;
import com.allalio.dysport.model.enums.EnumSide;
import com.allalio.dysport.utils.NumberFormaterUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.select.Elements;

public class JsoupHelper {

    /**
     * Raw resource names resolved at runtime by getHtml; the first two are whole-page templates
     * chosen by isAdult, the third a fragment filled once per vial colour.
     */
    private static final String TEMPLATE_RAW_NAME_CHILD = "index";
    private static final String TEMPLATE_RAW_NAME_ADULT = "index_adult";
    private static final String SUMMARY_VIALS_RAW_NAME = "summary_vials";

    /**
     * Returns an empty string when the chosen page template cannot be read. Each
     * select(...).get(0) without a size check requires that id in the template, because get(0) on
     * an empty result throws IndexOutOfBoundsException.
     */
    public static String getHtmlContent(Context context, DySportModel dySportModel) {
        String htmlContent;
        if (dySportModel.isAdult()) {
            htmlContent = getHtml(context, TEMPLATE_RAW_NAME_ADULT);
        } else {
            htmlContent = getHtml(context, TEMPLATE_RAW_NAME_CHILD);
        }
        String summaryVialsHtmlContent = getHtml(context, SUMMARY_VIALS_RAW_NAME);
        if (htmlContent == null || Objects.equals(htmlContent, "")) {
            return "";
        }
        Document document = Jsoup.parse(htmlContent);
        // XML syntax with XHTML escaping makes the serialized output well-formed, with void tags
        // self-closed; the vial fragments below use the same settings so the markup they add
        // matches.
        document.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
        document.outputSettings().escapeMode(Entities.EscapeMode.xhtml);

        // Insert patient comments
        if (dySportModel.getComment() != null && !dySportModel.getComment().isEmpty()) {
            // Reached only for a non-null, non-empty comment; otherwise the div keeps whatever the
            // template holds.
            Element commentElement = document.select("div[id=comments-desc]").get(0);
            commentElement.text(dySportModel.getComment());
        }

        // Insert patient Name, weight and age if set
        PatientInformations patientInformations;
        // Adult and child flows keep patient data in different step objects, and the matching step
        // must be non-null here.
        if (dySportModel.isAdult()) {
            patientInformations = dySportModel.getStep1Adult().getPatientInformations();
        } else {
            patientInformations = dySportModel.getStep1().getPatientInformations();
        }
        if (patientInformations.getName() != null && !patientInformations.getName().isEmpty()) {
            Element patientNameElement = document.select("span[id=patient-name]").get(0);
            patientNameElement.text(patientInformations.getName());
        }
        // Weight is written only for children, and then even when it is zero, so only the child
        // template must contain this span.
        if (!dySportModel.isAdult()) {
        Element patientWeightElement = document.select("span[id=patient-weight]").get(0);
        patientWeightElement.text(context.getString(R.string.patient_weight_format, patientInformations.getWeight()));}
        // Age is shown only when positive; exactly 1 takes the singular string and 2 or more the
        // plural one.
        if (patientInformations.getAge() > 0) {
            Element patientAgeElement = document.select("span[id=patient-age]").get(0);
            int age = patientInformations.getAge();
            patientAgeElement.text(context.getString(age > 1 ? R.string.patient_age_format_plurial : R.string.patient_age_format_singular, age));
        }

        // Max allowed
        int maxAllowed = 0;
        // Adult maximum: two positions use the combined limit, and a single position picks the
        // upper or lower limit by its title. Any other title, or a null step, leaves 0. The
        // position list must not be empty, since get(0) runs whenever its size is not 2.
        if (dySportModel.isAdult()) {
            Step1Adult step1Adult = dySportModel.getStep1Adult();
            if (step1Adult != null) {
                if (step1Adult.getMusclePositions().size() == 2) {
                    maxAllowed = step1Adult.getMaxInjectionValues().getBothMax();
                } else {
                    if (step1Adult.getMusclePositions().get(0).getTitle().equals("adult_upper_limb")) {
                        maxAllowed = step1Adult.getMaxInjectionValues().getUpperMax();
                    } else if (step1Adult.getMusclePositions().get(0).getTitle().equals("adult_lower_limb")) {
                        maxAllowed = step1Adult.getMaxInjectionValues().getLowerMax();
                    }
                }
            }
        } else {
            // The child maximum comes from the dose prescription, bilateral or unilateral
            // according to the model's flag.
            DosesPrescription dosesPrescription = dySportModel.getStep1().getDosesPrescription();
            maxAllowed = dySportModel.isBilateral() ? dosesPrescription.getBilateralMaxInjection() : dosesPrescription.getUnilateralMaxInjection();
        }
        Element dysportMaxDoseElement = document.select("span[id=dysport-max-dose]").get(0);
        dysportMaxDoseElement.text(context.getString(R.string.unit_dose_format, maxAllowed));


        // Injection state
        Element injectionStateElement = document.select("span[id=injection]").get(0);
        String injectionString = context.getString(dySportModel.isBilateral() ? R.string.bilateral : R.string.unilateral);
        // Uppercases only the first character, so the resource string must be non-empty, because
        // substring(0, 1) throws on an empty one.
        injectionString = injectionString.substring(0, 1).toUpperCase() + injectionString.substring(1);
        injectionStateElement.text(injectionString);
        // Selected doses
        int dysportSelectedDose = dySportModel.getTotalSelectedDoses();
        Element dysportSelectedDoseElement = document.select("span[id=dysport-selected-dose]").get(0);
        dysportSelectedDoseElement.text(context.getString(R.string.unit_dose_format, dysportSelectedDose));

        // Syringes
        Element syringesChosenElement = document.select("span[id=html_number_required_syringes]").get(0);
        // The resource holds markup: Html.fromHtml strips it to plain text, and that text then
        // serves as a format pattern with the chosen syringe size as its argument, so it needs a
        // placeholder that fits that value.
        String syringesChosen = String.format(Html.fromHtml(context.getString(R.string.html_number_required_syringes)).toString(), dySportModel.getStep5().getSyringeSizeChosen());
        syringesChosenElement.text(syringesChosen);
        Element numberOfSyringesElement = document.select("span[id=number-syringes]").get(0);
        numberOfSyringesElement.text(String.valueOf(dySportModel.getStep5().getNumberOfSyringesNeeded()));

        Step4Part1 step4Part1 = dySportModel.getStep4Part1();
        Step4Part2 step4Part2 = dySportModel.getStep4Part2();
        int numberOfBlueVials = step4Part1.getNbBlueSelected();
        int numberOfGreenVials = step4Part1.getNbGreenSelected();
        // Read once, shown in every vial block, and used below to turn each muscle dose into a
        // volume.
        int dysportConcentration = dySportModel.getStep4Part2().getConcentration();

        // Vials
        String vialDetails = null;
        // Each colour parses its own copy of the fragment, because the copy is edited in place and
        // each colour needs the untouched ids. Blue comes first and green is appended after it;
        // with no vials of either colour, the insert-vial div keeps its template content.
        if (numberOfBlueVials > 0) {
            Document blueVialDocument = Jsoup.parse(summaryVialsHtmlContent);
            blueVialDocument.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
            blueVialDocument.outputSettings().escapeMode(Entities.EscapeMode.xhtml);

            int dysportPerVialValue = DySportModel.BLUE_DOSE;
            Element vialDetailsTitleElement = blueVialDocument.select("span[id=vials-details-title]").get(0);
            vialDetailsTitleElement.text(context.getString(R.string.vials_details_title, dysportPerVialValue));
            double volume = step4Part2.getBlueDilutionValue();
            Element volumeElement = blueVialDocument.select("span[id=volume]").get(0);
            volumeElement.text(context.getString(R.string.volume_format, NumberFormaterUtils.doubleToString(volume)));
            Element unitsElement = blueVialDocument.select("span[id=units]").get(0);
            unitsElement.text(context.getString(R.string.unit_dose_format, dysportConcentration));
            vialDetails = blueVialDocument.html();
        }
        if (numberOfGreenVials > 0) {
            Document greenVialsDocument = Jsoup.parse(summaryVialsHtmlContent);
            greenVialsDocument.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
            greenVialsDocument.outputSettings().escapeMode(Entities.EscapeMode.xhtml);

            int dysportPerVialValue = DySportModel.GREEN_DOSE;
            Element vialDetailsTitleElement = greenVialsDocument.select("span[id=vials-details-title]").get(0);
            vialDetailsTitleElement.text(context.getString(R.string.vials_details_title, dysportPerVialValue));
            double volume = step4Part2.getGreenDilutionValue();
            Element volumeElement = greenVialsDocument.select("span[id=volume]").get(0);
            volumeElement.text(context.getString(R.string.volume_format, NumberFormaterUtils.doubleToString(volume)));
            Element unitsElement = greenVialsDocument.select("span[id=units]").get(0);
            unitsElement.text(context.getString(R.string.unit_dose_format, dysportConcentration));
            if (vialDetails != null) {
                vialDetails += greenVialsDocument.html();
            } else {
                vialDetails = greenVialsDocument.html();
            }
        }
        if (vialDetails != null) {
            Element insertVialElement = document.select("div[id=insert-vial]").get(0);
            // html() parses the string as child markup and replaces the div's children, where
            // text() would show the tags literally.
            insertVialElement.html(vialDetails);
        }

        // Muscle info
        int totalLeftDosesChosen = 0;
        int totalRightDosesChosen = 0;
        double totalLeftVolume = 0.0;
        double totalRightVolume = 0.0;
        // Each muscle maps to a fixed row prefix, and its cells are prefix-side-chosen-dose and
        // prefix-side-volume; prefix l3 with a side key name of Left gives l3-left-chosen-dose. A
        // muscle value not in the switch keeps a null prefix, so its ids start with null- and it
        // only adds to the totals.
        for (Muscle muscle : dySportModel.getMuscleList()) {
            String prefix = null;
            switch (muscle.getEnumMuscle()) {
                case HIP_ADDUCTORS:
                    prefix = "l1";
                    break;
                case HAMSTRINGS:
                    prefix = "l2";
                    break;
                case GASTRONEMIUS:
                    prefix = "l3";
                    break;
                case SOLEUS:
                    prefix = "l4";
                    break;
                case TIBIALIS_POSTERIOR:
                    prefix = "l5";
                    break;
                case FLEXOR_DIGITORUM_SUPERFICIALIS:
                    prefix = "l6";
                    break;
                case FLEXOR_POLLICIS_LONGUS:
                    prefix = "l7";
                    break;
                case FLEXOR_DIGITORUM_PROFONDUS:
                    prefix = "l8";
                    break;
                case ADDUCTOR_POLLICIS:
                    prefix = "l9";
                    break;
                case BICEPS_BRACHII:
                    prefix = "l10";
                    break;
                case BRACHIALIS:
                    prefix = "l11";
                    break;
                case BRACHIORADIALIS:
                    prefix = "l12";
                    break;
                case PRONTAOR_TERES:
                    prefix = "l13";
                    break;
                case FLEXOR_CARPI_RADIALIS:
                    prefix = "l14";
                    break;
                case FLEXOR_CARPI_ULNARIS:
                    prefix = "l15";
                    break;
                case ADULT_GASTROCNEMIUS_MEDIAL:
                    prefix = "l23";
                    break;
                case ADULT_GASTROCNEMIUS_LATERAL:
                    prefix = "l24";
                    break;
                case ADULT_SOLEUS:
                    prefix = "l25";
                    break;
                case ADULT_TIBIALIS_POSTERIOR:
                    prefix = "l26";
                    break;
                case FLEXOR_DIGITORUM_LONGUS:
                    prefix = "l27";
                    break;
                case FLEXOR_HALLUCIS_LONGUS:
                    prefix = "l28";
                    break;
            }
            String variableText = prefix + "-" + muscle.getEnumSide().getKeyName().toLowerCase() + "-";
            int selectedDoses = muscle.getSelectedDoseValue();
            Log.e("TEST", "td[id=" + variableText + "chosen-dose]");
            Elements selectedDoseTds = document.select("td[id=" + variableText + "chosen-dose]");
            // A missing cell is tolerated here, unlike the fixed fields above, so a template need
            // only hold the rows it displays.
            if (selectedDoseTds.size() > 0) {
                Element selectedDoseElement = selectedDoseTds.get(0);
                selectedDoseElement.text(context.getString(R.string.unit_dose_format, selectedDoses));
                selectedDoseTds.clear();
            }

            // The cast forces floating-point division: 50 units at concentration 100 gives 50 /
            // 100.0 * 0.1 = 0.05, where integer division would give 0. A concentration of 0 yields
            // Infinity, or NaN for a zero dose, rather than an exception.
            double volume = (double) selectedDoses / dysportConcentration * 0.1;
            Elements volumeElements = document.select("td[id=" + variableText + "volume]");
            if (volumeElements.size() > 0) {
                Element volumeElement = volumeElements.get(0);
                volumeElement.text(context.getString(R.string.volume_format, NumberFormaterUtils.doubleToString(volume)));
                volumeElements.clear();
            }

            // A side that is neither LEFT nor RIGHT still gets its row filled but adds to neither
            // total.
            if (muscle.getEnumSide() == EnumSide.LEFT) {
                totalLeftDosesChosen += selectedDoses;
                totalLeftVolume += volume;
            } else if (muscle.getEnumSide() == EnumSide.RIGHT) {
                totalRightDosesChosen += selectedDoses;
                totalRightVolume += volume;
            }
        }

        // Totals are written only when non-zero, so a side with no doses keeps the template's
        // content; the volume check is an exact comparison with 0.0.
        if (totalLeftDosesChosen != 0) {
            Elements totalLeftChosenDoseElements = document.select("td[id=total-left-chosen-dose]");
            if (totalLeftChosenDoseElements.size() > 0) {
                Element totalLeftChosenDoseElement = totalLeftChosenDoseElements.get(0);
                totalLeftChosenDoseElement.text(context.getString(R.string.unit_dose_format, totalLeftDosesChosen));
            }
        }
        if (totalLeftVolume != 0.0) {
            Elements totalLeftVolumeElements = document.select("td[id=total-left-volume]");
            if (totalLeftVolumeElements.size() > 0) {
                Element totalLeftVolumeElement = totalLeftVolumeElements.get(0);
                totalLeftVolumeElement.text(context.getString(R.string.volume_format, NumberFormaterUtils.doubleToString(totalLeftVolume)));
            }
        }
        if (totalRightDosesChosen != 0) {
            Elements totalRightChosenDoseElements = document.select("td[id=total-right-chosen-dose]");
            if (totalRightChosenDoseElements.size() > 0) {
                Element totalRightChosenDoseElement = totalRightChosenDoseElements.get(0);
                totalRightChosenDoseElement.text(context.getString(R.string.unit_dose_format, totalRightDosesChosen));
            }
        }
        if (totalRightVolume != 0.0) {
            Elements totalRightVolumeElements = document.select("td[id=total-right-volume]");
            if (totalRightVolumeElements.size() > 0) {
                Element totalRightVolumeElement = totalRightVolumeElements.get(0);
                totalRightVolumeElement.text(context.getString(R.string.volume_format, NumberFormaterUtils.doubleToString(totalRightVolume)));
            }
        }

        return document.outerHtml();
    }

    /**
     * Reads the named raw resource of this app's package into a String, or returns null after an
     * IOException.
     */
    private static String getHtml(Context context, String rawName) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException, which is not an IOException, so it reaches the caller.
        try (InputStream inputStream = resources.openRawResource(resources.getIdentifier(rawName, "raw", context.getPackageName()))) {
            // Reads the whole resource in one call, trusting available() and a single read() to
            // return all its bytes; decoding uses the platform default charset.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            return new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
