/*
 * Keeps two local lookup tables, breeds and breeding modes, filled from the server. Each public
 * sync method opens the table's DBService and requests the list over HTTP only when the stored
 * rows are empty, so a populated table is never refreshed here. A successful response goes to the
 * matching save method, which empties the table and rewrites it, and a failed request shows the
 * server's message as an error toast. If writing fails partway, the table is emptied again so the
 * next sync sees it as empty and downloads it.
 */
package com.melrivex.zgsc.model;

import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APTSModel {

    public static void syncBreeds() {
        DBService dbService = ZgscDataBaseRepository.getInstance().getDataBase(Breed.class);

        try {
            if (ListUtils.isEmpty(dbService.queryAll())) {
                YchzHttpWrapper.getBreedlist()
                        .subscribe(resultList -> {
                            saveBreeds(dbService, resultList);
                        }, (OnError) error -> {
                            showBreedError(error);
                        }, () -> {
                            onBreedSyncDone();
                        });
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void onBreedSyncDone() throws Exception {

    }

    private static void showBreedError(ErrorInfo error) {
        XToastUtils.error(error.getMsg());
    }

    /**
     * Rebuilds the breed table as grouped rows. Breeds whose ancestors string splits into two
     * comma-separated parts only supply group names, and those with three parts become header
     * rows. Each breed whose parentId equals a header's id is written as a member row, and
     * response rows reached neither way are not stored. An empty response leaves the existing
     * table untouched.
     */
    private static void saveBreeds(DBService dbService, List list) throws Exception {
        if (!ListUtils.isEmpty(list)) {
            try {
                // Existing rows are cleared before the new list is written. If a write fails, the
                // table is cleared again so a later sync downloads it afresh.
                dbService.deleteAll();

                List<Breed> groups = new ArrayList<>();
                // breedss holds the two-part breeds, searched below for each header's parent;
                // groups collects the three-part headers in response order.
                List<Breed> breedss = new ArrayList<>();
                for (Breed breed : (List<Breed>) list) {
                    if (!StringUtils.isEmpty(breed.getAncestors()) && breed.getAncestors().split(",") != null && breed.getAncestors().split(",").length == 2) {
                        breedss.add(breed);
                    }
                }
                for (Breed breed : (List<Breed>) list) {
                    if (!StringUtils.isEmpty(breed.getAncestors()) && breed.getAncestors().split(",") != null && breed.getAncestors().split(",").length == 3) {
                        // Example: a header named "B" with parentId 7 and a two-part breed with id
                        // 7 named "A" yields "B(A)". With no match the name is unchanged, and if
                        // several match the last one wins.
                        String parentName = "";
                        for (Breed father : breedss) {
                            if (father.getBreedsId() == breed.getParentId()) {
                                parentName = "(" + father.getBreedsName() + ")";
                            }
                        }
                        groups.add(breed.setBreedsName(breed.getBreedsName() + parentName).setIsHeader(true));
                    }
                }
                // Each header is inserted before its members, and each member takes the header's
                // suffixed name as its groupName. The inner loop rescans the whole response for
                // every header.
                for (Breed breed : groups) {
                    dbService.insert(breed);
                    for (Breed breed1 : (List<Breed>) list) {
                        if (breed1.getParentId() == breed.getBreedsId()) {
                            dbService.insert(breed1.setIsHeader(false).setGroupName(breed.getBreedsName()));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                clearAfterFailedWrite(dbService);
            }
        }
    }

    /**
     * Empties a table whose write failed partway, so a later sync downloads it afresh.
     */
    private static void clearAfterFailedWrite(DBService dbService) {
        try {
            dbService.deleteAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void syncBreedingModes() {
        DBService dbService = ZgscDataBaseRepository.getInstance().getDataBase(BreedingModeEntity.class);

        try {
            if (ListUtils.isEmpty(dbService.queryAll())) {
                Map<String, String> options = new HashMap<>();
                options.put("", "");
                YchzHttpWrapper.getSysBreedingMode(options)
                        .subscribe(resultList -> {
                            saveBreedingModes(dbService, resultList);
                        }, (OnError) error -> {
                            showBreedingModeError(error);
                        }, () -> {
                            onBreedingModeSyncDone();
                        });
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void onBreedingModeSyncDone() throws Exception {

    }

    private static void showBreedingModeError(ErrorInfo error) {
        XToastUtils.error(error.getMsg());
    }

    /**
     * Breeding modes are stored as received, in response order, after the table is cleared; an
     * empty response leaves the existing rows in place.
     */
    private static void saveBreedingModes(DBService dbService, List list) throws Exception {
        if (!ListUtils.isEmpty(list)) {
            try {
                dbService.deleteAll();

                for (BreedingModeEntity entity : (List<BreedingModeEntity>) list) {
                    dbService.insert(entity);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                clearAfterFailedWrite(dbService);
            }
        }
    }
}
